/*
 * Holds one BBS column: its id, short and full titles, and whether posting is allowed there.
 */
package model;

/** BBS版块（BbsColumnParser） */
public class Settings {
	private int id;	//版块id
	private String shortTitle;	//简称
	/**
	 * Has no getter here, so it can be set but not read through this class.
	 */
	private boolean createAble;	//允许发帖
	private String fullTitle;	//全名

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public void setShortTitle(String shortTitle) { this.shortTitle = shortTitle; }
	public void setCreateAble(boolean createAble) { this.createAble = createAble; }
	public String getFullTitle() { return fullTitle; }
	public void setFullTitle(String fullTitle) { this.fullTitle = fullTitle; }
}
