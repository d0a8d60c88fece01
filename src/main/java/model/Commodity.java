/*
 * Holds one of the owner's bookings as listed by the server: the booked service, contact phone,
 * remarks, booking time and content, kept as plain fields with no checks.
 */
package model;

/** 我的预约（MyOrderParser） */
public class Commodity {
	private int id;	//id
	private String title;	//标题
	private String category;	//类别
	private String phone;	//电话
	/**
	 * An int key, so an unset value reads as 0 rather than null.
	 */
	private int svcId;	//服务id
	private int headerImgId;	//头像id
	private String remarks;	//备注
	/**
	 * Kept as the server's string; no date parsing is done here.
	 */
	private String orderTime;	//预约时间
	private String content;	//内容

	public void setId(int id) { this.id = id; }
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public void setCategory(String category) { this.category = category; }
	public String getPhone() { return phone; }
	public void setPhone(String phone) { this.phone = phone; }
	public int getSvcId() { return svcId; }
	public void setSvcId(int svcId) { this.svcId = svcId; }
	public int getHeaderImgId() { return headerImgId; }
	public void setHeaderImgId(int headerImgId) { this.headerImgId = headerImgId; }
	public String getRemarks() { return remarks; }
	public void setRemarks(String remarks) { this.remarks = remarks; }
	public String getOrderTime() { return orderTime; }
	public void setOrderTime(String orderTime) { this.orderTime = orderTime; }
	public String getContent() { return content; }
	public void setContent(String content) { this.content = content; }
}
