package model;

import java.util.ArrayList;

/** 文章（InformationArticleParser） */
public class Post {
	private int id;	//文章id
	private String createTime;	//创建时间
	private String category;	//分类
	private String title;	//标题
	private int viewTimes;	//阅读量
	private int headerImgId;	//头像id
	private ArticleDetail headerImg;	//头像
	private ArrayList attachImgs;	//配图
	private String action;	//动作
	private String content;	//内容
	private String intro;	//简介

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public String getSlug() { return createTime; }
	public void setSlug(String createTime) { this.createTime = createTime; }
	public void setTitle(String category) { this.category = category; }
	public String getAuthor() { return title; }
	public void setAuthor(String title) { this.title = title; }
	public int getLikes() { return viewTimes; }
	public void setLikes(int viewTimes) { this.viewTimes = viewTimes; }
	public int getViews() { return headerImgId; }
	public void setViews(int headerImgId) { this.headerImgId = headerImgId; }
	public void setDetail(ArticleDetail headerImg) { this.headerImg = headerImg; }
	public ArrayList getComments() { return attachImgs; }
	public void setComments(ArrayList attachImgs) { this.attachImgs = attachImgs; }
	public String getSummary() { return action; }
	public void setSummary(String action) { this.action = action; }
	public String getBody() { return content; }
	public void setBody(String content) { this.content = content; }
	public String getLink() { return intro; }
	public void setLink(String intro) { this.intro = intro; }
}
