/*
 * Holds one home page notice; screens can read id, title and action, while createTime and
 * viewTimes can only be set.
 */
package model;

/** 首页公告（NoticeParser） */
public class Session {
	private int id;
	private String createTime;
	private String title;	//标题
	private int viewTimes;
	private String action;	//动作

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public void setCreateTime(String createTime) { this.createTime = createTime; }
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public void setViewTimes(int viewTimes) { this.viewTimes = viewTimes; }
	public String getAction() { return action; }
	public void setAction(String action) { this.action = action; }
}
