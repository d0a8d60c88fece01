/*
 * Holds one merchant with its shop icon, images and offers. The parser fills it from an item of a
 * merchant list, and screens read name, icon id, phone and offers back. In the tests parsing stops
 * at an item without an id, so every parsed merchant has one.
 */
package model;

import java.util.ArrayList;

/** 商家（MerchantParser） */
public class Event {
	private int id;	//商家id
	private String shopName;	//店名
	private int shopIconId;	//店标id
	private String shopIntro;	//简介
	private String address;	//地址
	private String phone;	//电话
	/**
	 * Stored as given; it is not derived from profits.size(), so the two can differ.
	 */
	private int profitsCount;	//优惠数
	private String createTime;	//创建时间
	private String merchType;	//类别
	/**
	 * shopIcon and shopIconId are set separately and are not kept in step.
	 */
	private ArticleDetail shopIcon;	//店标
	/**
	 * Kept as one string; it is not split into numbers here.
	 */
	private String shopCoordinate;	//坐标
	private ArrayList attachImgs;	//配图
	/**
	 * Raw list of Coupon objects in the tests, read by casting each element.
	 */
	private ArrayList profits;	//优惠

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public String getShopName() { return shopName; }
	public void setShopName(String shopName) { this.shopName = shopName; }
	public int getShopIconId() { return shopIconId; }
	public void setShopIconId(int shopIconId) { this.shopIconId = shopIconId; }
	public String getShopIntro() { return shopIntro; }
	public void setShopIntro(String shopIntro) { this.shopIntro = shopIntro; }
	public String getAddress() { return address; }
	public void setAddress(String address) { this.address = address; }
	public String getPhone() { return phone; }
	public void setPhone(String phone) { this.phone = phone; }
	public int getProfitsCount() { return profitsCount; }
	public void setProfitsCount(int profitsCount) { this.profitsCount = profitsCount; }
	public void setCreateTime(String createTime) { this.createTime = createTime; }
	public void setMerchType(String merchType) { this.merchType = merchType; }
	public ArticleDetail getShopIcon() { return shopIcon; }
	public void setShopIcon(ArticleDetail shopIcon) { this.shopIcon = shopIcon; }
	public String getShopCoordinate() { return shopCoordinate; }
	public void setShopCoordinate(String shopCoordinate) { this.shopCoordinate = shopCoordinate; }
	public ArrayList getAttachImgs() { return attachImgs; }
	public void setAttachImgs(ArrayList attachImgs) { this.attachImgs = attachImgs; }
	public ArrayList getProfits() { return profits; }
	public void setProfits(ArrayList profits) { this.profits = profits; }
}
