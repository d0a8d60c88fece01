/*
 * Holds a recommended merchant's id, name and offer text; only the name can be read back here.
 */
package model;

/** 推荐商家（RecMerchantParser） */
public class Option {
	private int id;
	private String profit;	//优惠
	private String name;	//名称

	public void setId(int id) { this.id = id; }
	public void setProfit(String profit) { this.profit = profit; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
}
