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
	private int profitsCount;	//优惠数
	private String createTime;	//创建时间
	private String merchType;	//类别
	private ArticleDetail shopIcon;	//店标
	private String shopCoordinate;	//坐标
	private ArrayList attachImgs;	//配图
	private ArrayList profits;	//优惠

	public int getId() { return id; }
	public int a() { return id; }
	public void setId(int id) { this.id = id; }
	public String getTitle() { return shopName; }
	public String b() { return shopName; }
	public void setTitle(String shopName) { this.shopName = shopName; }
	public int getStatus() { return shopIconId; }
	public int h() { return shopIconId; }
	public void setStatus(int shopIconId) { this.shopIconId = shopIconId; }
	public String getSubtitle() { return shopIntro; }
	public void setSubtitle(String shopIntro) { this.shopIntro = shopIntro; }
	public String getLocation() { return address; }
	public void setLocation(String address) { this.address = address; }
	public String getDate() { return phone; }
	public void setDate(String phone) { this.phone = phone; }
	public int getCapacity() { return profitsCount; }
	public void setCapacity(int profitsCount) { this.profitsCount = profitsCount; }
	public void setHost(String createTime) { this.createTime = createTime; }
	public void setUrl(String merchType) { this.merchType = merchType; }
	public ArticleDetail getDetail() { return shopIcon; }
	public void setDetail(ArticleDetail shopIcon) { this.shopIcon = shopIcon; }
	public String getNote() { return shopCoordinate; }
	public void setNote(String shopCoordinate) { this.shopCoordinate = shopCoordinate; }
	public ArrayList getTickets() { return attachImgs; }
	public void setTickets(ArrayList attachImgs) { this.attachImgs = attachImgs; }
	public ArrayList getAttendees() { return profits; }
	public void setAttendees(ArrayList profits) { this.profits = profits; }
}
