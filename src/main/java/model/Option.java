package model;

/** 推荐商家（RecMerchantParser） */
public class Option {
	private int index;
	private String profit;	//优惠
	private String name;	//名称

	public void setIndex(int index) { this.index = index; }
	public void setLabel(String profit) { this.profit = profit; }
	public String getValue() { return name; }
	public void setValue(String name) { this.name = name; }
}
