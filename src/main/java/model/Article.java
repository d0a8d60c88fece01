package model;

import java.util.ArrayList;

/** 物业服务（CommServiceInfoParser） */
public class Article {
	private int id;	//服务id
	private String title;	//标题
	private String spName;	//商家名称
	private String price;	//价格
	private ArrayList attachImgs;	//配图
	private String spAddr;	//商家地址
	private String spPhone;	//商家电话
	private String intro;	//介绍
	private String serviceTimeRange;	//服务时间
	private String category;	//类别
	private String createTime;	//创建时间
	private ArticleDetail headerImg;	//头像
	private Profile orderInfo;	//预约信息
	private int headerImgId;	//头像id

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public String getSummary() { return title; }
	public void setSummary(String title) { this.title = title; }
	public String getTag() { return spName; }
	public void setTag(String spName) { this.spName = spName; }
	public String getCategory() { return price; }
	public void setCategory(String price) { this.price = price; }
	public ArrayList getImages() { return attachImgs; }
	public void setImages(ArrayList attachImgs) { this.attachImgs = attachImgs; }
	public void setThumbnail(String spAddr) { this.spAddr = spAddr; }
	public String getCover() { return spPhone; }
	public void setCover(String spPhone) { this.spPhone = spPhone; }
	public String getLink() { return intro; }
	public void setLink(String intro) { this.intro = intro; }
	public String getSource() { return serviceTimeRange; }
	public void setSource(String serviceTimeRange) { this.serviceTimeRange = serviceTimeRange; }
	public void setAuthor(String category) { this.category = category; }
	public void setTitle(String createTime) { this.createTime = createTime; }
	public ArticleDetail getDetail() { return headerImg; }
	public void setDetail(ArticleDetail headerImg) { this.headerImg = headerImg; }
	public Profile getOwner() { return orderInfo; }
	public void setOwner(Profile orderInfo) { this.orderInfo = orderInfo; }
	public int getCount() { return headerImgId; }
	public void setCount(int headerImgId) { this.headerImgId = headerImgId; }
}
