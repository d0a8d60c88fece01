/*
 * Holds one post page: the post itself, one page of its replies and the paging numbers.
 */
package model;

import java.util.ArrayList;

/** 帖子页（PostContentAndReplyParser） */
public class Layout {
	private int pageSize;
	private int total;	//回复总数
	private int maxPageNum;
	private int pageNum;
	private Style post;
	/**
	 * Raw list of Style objects, the same type as the post; the tests fill it from "replyList" and
	 * keep duplicate replies.
	 */
	private ArrayList replies;

	public void setPageSize(int pageSize) { this.pageSize = pageSize; }
	public void setTotal(int total) { this.total = total; }
	public void setMaxPageNum(int maxPageNum) { this.maxPageNum = maxPageNum; }
	public void setPageNum(int pageNum) { this.pageNum = pageNum; }
	public Style getPost() { return post; }
	public void setPost(Style post) { this.post = post; }
	public ArrayList getReplies() { return replies; }
	public void setReplies(ArrayList replies) { this.replies = replies; }
}
