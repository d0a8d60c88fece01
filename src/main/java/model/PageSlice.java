/*
 * Holds a category's merchant total and its recommended merchants; the total is stored as given
 * and need not equal the list size.
 */
package model;

import java.util.List;

/** 类目统计（CategoryListParser） */
public class PageSlice {
	private int merchCount;	//商家总数
	private List recMerchs;	//推荐商家

	public int getMerchCount() { return merchCount; }
	public void setMerchCount(int merchCount) { this.merchCount = merchCount; }
	public List getRecMerchs() { return recMerchs; }
	public void setRecMerchs(List recMerchs) { this.recMerchs = recMerchs; }
}
