/*
 * Holds one merchant offer; in the tests these arrive nested in a merchant's profits list and are
 * read back through getIntro.
 */
package model;

/** 优惠（ProfitParser） */
public class Coupon {
	private int id;	//id
	private String createTime;	//创建时间
	private String title;	//标题
	/**
	 * Points to an Event, while Event.profits holds Coupon objects, so the two can reference each
	 * other.
	 */
	private Event merchant;	//商家
	private int status;	//状态
	private String beginTime;	//开始时间
	private String type;	//类型
	private String intro;	//简介

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public void setCreateTime(String createTime) { this.createTime = createTime; }
	public void setTitle(String title) { this.title = title; }
	public Event getMerchant() { return merchant; }
	public void setMerchant(Event merchant) { this.merchant = merchant; }
	public void setStatus(int status) { this.status = status; }
	public void setBeginTime(String beginTime) { this.beginTime = beginTime; }
	public String getType() { return type; }
	public void setType(String type) { this.type = type; }
	public String getIntro() { return intro; }
	public void setIntro(String intro) { this.intro = intro; }
}
