/*
 * Holds either a forum post or one of its replies, the same type for both. The tests fill a post
 * from id, title, column id, content and images, and a reply from id, author name, time and
 * content, leaving the other fields at 0 or null.
 */
package model;

import java.util.ArrayList;

/** 帖子或回复（PostParser） */
public class Style {
	private int id;
	/**
	 * Kept as an int rather than a flag, so any value the server sends is held as is.
	 */
	private int essence;
	private int replyCount;
	private int headerImgId;
	private int topLv;
	/**
	 * memberId, pv and communityId are ints, so absent values read as 0.
	 */
	private int memberId;
	private int pv;
	private int communityId;
	private int columnId;	//clumnId
	/**
	 * lastTime and time are separate strings; neither is parsed into a date here.
	 */
	private String lastTime;
	private String type;
	private String proprietorName;
	private String time;
	private String title;
	private String content;
	/**
	 * Raw list of ArticleDetail objects in the tests; callers cast each element.
	 */
	private ArrayList attachImgs;

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public int getEssence() { return essence; }
	public void setEssence(int essence) { this.essence = essence; }
	public int getReplyCount() { return replyCount; }
	public void setReplyCount(int replyCount) { this.replyCount = replyCount; }
	public int getHeaderImgId() { return headerImgId; }
	public void setHeaderImgId(int headerImgId) { this.headerImgId = headerImgId; }
	public int getTopLv() { return topLv; }
	public void setTopLv(int topLv) { this.topLv = topLv; }
	public int getMemberId() { return memberId; }
	public void setMemberId(int memberId) { this.memberId = memberId; }
	public int getPv() { return pv; }
	public void setPv(int pv) { this.pv = pv; }
	public int getCommunityId() { return communityId; }
	public void setCommunityId(int communityId) { this.communityId = communityId; }
	public int getColumnId() { return columnId; }
	public void setColumnId(int columnId) { this.columnId = columnId; }
	public String getLastTime() { return lastTime; }
	public void setLastTime(String lastTime) { this.lastTime = lastTime; }
	public String getType() { return type; }
	public void setType(String type) { this.type = type; }
	public String getProprietorName() { return proprietorName; }
	public void setProprietorName(String proprietorName) { this.proprietorName = proprietorName; }
	public String getTime() { return time; }
	public void setTime(String time) { this.time = time; }
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public String getContent() { return content; }
	public void setContent(String content) { this.content = content; }
	public ArrayList getAttachImgs() { return attachImgs; }
	public void setAttachImgs(ArrayList attachImgs) { this.attachImgs = attachImgs; }
}
