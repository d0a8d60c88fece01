/*
 * Holds one private message with its send and read times, title and content; every field has a
 * getter and a setter and nothing is checked.
 */
package model;

/** 私信（InformationArticleParser2） */
public class Vendor {
	private int id;
	/**
	 * Both times stay as the server's strings; no date parsing happens here.
	 */
	private String sendTime;	//发送时间
	private String readTime;	//阅读时间，非空为已读
	private String title;	//标题
	private String content;	//内容

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public String getSendTime() { return sendTime; }
	public void setSendTime(String sendTime) { this.sendTime = sendTime; }
	public String getReadTime() { return readTime; }
	public void setReadTime(String readTime) { this.readTime = readTime; }
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public String getContent() { return content; }
	public void setContent(String content) { this.content = content; }
}
