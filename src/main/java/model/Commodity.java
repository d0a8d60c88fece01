package model;

/** 我的预约（MyOrderParser） */
public class Commodity {
	private int id;	//id
	private String title;	//标题
	private String category;	//类别
	private String phone;	//电话
	private int svcId;	//服务id
	private int headerImgId;	//头像id
	private String remarks;	//备注
	private String orderTime;	//预约时间
	private String content;	//内容

	public void setId(int id) { this.id = id; }
	public String getName() { return title; }
	public void setName(String title) { this.title = title; }
	public void setBrand(String category) { this.category = category; }
	public String getDescription() { return phone; }
	public void setDescription(String phone) { this.phone = phone; }
	public int getStock() { return svcId; }
	public void setStock(int svcId) { this.svcId = svcId; }
	public int getPrice() { return headerImgId; }
	public void setPrice(int headerImgId) { this.headerImgId = headerImgId; }
	public String getCurrency() { return remarks; }
	public void setCurrency(String remarks) { this.remarks = remarks; }
	public String getUnit() { return orderTime; }
	public void setUnit(String orderTime) { this.orderTime = orderTime; }
	public String getImage() { return content; }
	public void setImage(String content) { this.content = content; }
}
