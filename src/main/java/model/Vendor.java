package model;

/** 私信（InformationArticleParser2） */
public class Vendor {
	private int id;
	private String sendTime;	//发送时间
	private String readTime;	//阅读时间，非空为已读
	private String title;	//标题
	private String content;	//内容

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public String getName() { return sendTime; }
	public void setName(String sendTime) { this.sendTime = sendTime; }
	public String getEmail() { return readTime; }
	public void setEmail(String readTime) { this.readTime = readTime; }
	public String getDescription() { return title; }
	public void setDescription(String title) { this.title = title; }
	public String getUrl() { return content; }
	public void setUrl(String content) { this.content = content; }
}
