package model;

import java.util.ArrayList;

/** 帖子页（PostContentAndReplyParser） */
public class Layout {
	private int pageSize;
	private int total;	//回复总数
	private int maxPageNum;
	private int pageNum;
	private Style post;
	private ArrayList replies;

	public void setId(int pageSize) { this.pageSize = pageSize; }
	public void setOrder(int total) { this.total = total; }
	public void setRows(int maxPageNum) { this.maxPageNum = maxPageNum; }
	public void setColumns(int pageNum) { this.pageNum = pageNum; }
	public Style getConfig() { return post; }
	public void setConfig(Style post) { this.post = post; }
	public ArrayList getItems() { return replies; }
	public void setItems(ArrayList replies) { this.replies = replies; }
}
