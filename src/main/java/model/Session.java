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
	public void setName(String createTime) { this.createTime = createTime; }
	public String getStartTime() { return title; }
	public void setStartTime(String title) { this.title = title; }
	public void setDuration(int viewTimes) { this.viewTimes = viewTimes; }
	public String getNote() { return action; }
	public void setNote(String action) { this.action = action; }
}
