/*
 * Holds one information article with its header and attached images, read count, action and
 * content. The article parser fills the fields and screens read them back unchanged, with no
 * checks.
 */
package model;

import java.util.ArrayList;

/** 文章（InformationArticleParser） */
public class Post {
	private int id;	//文章id
	private String createTime;	//创建时间
	private String category;	//分类
	private String title;	//标题
	private int viewTimes;	//阅读量
	/**
	 * Only the id is readable; the headerImg object set below has no getter.
	 */
	private int headerImgId;	//头像id
	private ArticleDetail headerImg;	//头像
	/**
	 * Raw list of ArticleDetail objects in the tests, kept in the order the payload gives them.
	 */
	private ArrayList attachImgs;	//配图
	/**
	 * May be an empty string, as in the tests, so check for empty as well as for null.
	 */
	private String action;	//动作
	private String content;	//内容
	private String intro;	//简介

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public String getCreateTime() { return createTime; }
	public void setCreateTime(String createTime) { this.createTime = createTime; }
	public void setCategory(String category) { this.category = category; }
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public int getViewTimes() { return viewTimes; }
	public void setViewTimes(int viewTimes) { this.viewTimes = viewTimes; }
	public int getHeaderImgId() { return headerImgId; }
	public void setHeaderImgId(int headerImgId) { this.headerImgId = headerImgId; }
	public void setHeaderImg(ArticleDetail headerImg) { this.headerImg = headerImg; }
	public ArrayList getAttachImgs() { return attachImgs; }
	public void setAttachImgs(ArrayList attachImgs) { this.attachImgs = attachImgs; }
	public String getAction() { return action; }
	public void setAction(String action) { this.action = action; }
	public String getContent() { return content; }
	public void setContent(String content) { this.content = content; }
	public String getIntro() { return intro; }
	public void setIntro(String intro) { this.intro = intro; }
}
