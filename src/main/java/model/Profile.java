/*
 * Holds an owner's booking for a service, attached to Article.orderInfo: phone, remarks and time.
 * The strings are stored as given, with no format checks.
 */
package model;

/** 预约信息（OrderInfoParser） */
public class Profile {
	private String phone;	//电话
	private String remarks;	//备注
	private String orderTime;	//预约时间，有预约时非空

	public String getPhone() { return phone; }
	public void setPhone(String phone) { this.phone = phone; }
	public String getRemarks() { return remarks; }
	public void setRemarks(String remarks) { this.remarks = remarks; }
	public String getOrderTime() { return orderTime; }
	public void setOrderTime(String orderTime) { this.orderTime = orderTime; }
}
