/*
 * Holds one property service offer with its merchant details, images and the owner's booking for
 * it. Fields are plain storage set by the parser and read by screens, with no checks and no
 * derived values.
 */
package model;

import java.util.ArrayList;

/** 物业服务（CommServiceInfoParser） */
public class Article {
	private int id;	//服务id
	private String title;	//标题
	private String spName;	//商家名称
	/**
	 * Kept as text, so no arithmetic or currency formatting is applied here.
	 */
	private String price;	//价格
	/**
	 * Raw list; callers cast each element themselves, and it is null until set.
	 */
	private ArrayList attachImgs;	//配图
	private String spAddr;	//商家地址
	private String spPhone;	//商家电话
	private String intro;	//介绍
	private String serviceTimeRange;	//服务时间
	private String category;	//类别
	private String createTime;	//创建时间
	/**
	 * headerImg and headerImgId are stored separately; setting one does not update the other.
	 */
	private ArticleDetail headerImg;	//头像
	/**
	 * Check both this object and its orderTime before treating the service as booked.
	 */
	private Profile orderInfo;	//预约信息
	private int headerImgId;	//头像id

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public String getSpName() { return spName; }
	public void setSpName(String spName) { this.spName = spName; }
	public String getPrice() { return price; }
	public void setPrice(String price) { this.price = price; }
	public ArrayList getAttachImgs() { return attachImgs; }
	public void setAttachImgs(ArrayList attachImgs) { this.attachImgs = attachImgs; }
	public void setSpAddr(String spAddr) { this.spAddr = spAddr; }
	public String getSpPhone() { return spPhone; }
	public void setSpPhone(String spPhone) { this.spPhone = spPhone; }
	public String getIntro() { return intro; }
	public void setIntro(String intro) { this.intro = intro; }
	public String getServiceTimeRange() { return serviceTimeRange; }
	public void setServiceTimeRange(String serviceTimeRange) { this.serviceTimeRange = serviceTimeRange; }
	public void setCategory(String category) { this.category = category; }
	public void setCreateTime(String createTime) { this.createTime = createTime; }
	public ArticleDetail getHeaderImg() { return headerImg; }
	public void setHeaderImg(ArticleDetail headerImg) { this.headerImg = headerImg; }
	public Profile getOrderInfo() { return orderInfo; }
	public void setOrderInfo(Profile orderInfo) { this.orderInfo = orderInfo; }
	public int getHeaderImgId() { return headerImgId; }
	public void setHeaderImgId(int headerImgId) { this.headerImgId = headerImgId; }
}
