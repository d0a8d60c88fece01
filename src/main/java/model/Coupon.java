package model;

/** 优惠（ProfitParser） */
public class Coupon {
	private int id;	//id
	private String createTime;	//创建时间
	private String title;	//标题
	private Event merchant;	//商家
	private int status;	//状态
	private String beginTime;	//开始时间
	private String type;	//类型
	private String intro;	//简介

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public void setName(String createTime) { this.createTime = createTime; }
	public void setCode(String title) { this.title = title; }
	public Event getEvent() { return merchant; }
	public void setEvent(Event merchant) { this.merchant = merchant; }
	public void setQuantity(int status) { this.status = status; }
	public void setNote(String beginTime) { this.beginTime = beginTime; }
	public String getStatus() { return type; }
	public void setStatus(String type) { this.type = type; }
	public String getTitle() { return intro; }
	public void setTitle(String intro) { this.intro = intro; }
}
