package model;

/** BBS版块（BbsColumnParser） */
public class Settings {
	private int id;	//版块id
	private String shortTitle;	//简称
	private boolean createAble;	//允许发帖
	private String fullTitle;	//全名

	public int getLevel() { return id; }
	public void setLevel(int id) { this.id = id; }
	public void setLabel(String shortTitle) { this.shortTitle = shortTitle; }
	public void setEnabled(boolean createAble) { this.createAble = createAble; }
	public String getNote() { return fullTitle; }
	public void setNote(String fullTitle) { this.fullTitle = fullTitle; }
}
