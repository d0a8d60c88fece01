package model;

import java.util.List;

/** 类目统计（CategoryListParser） */
public class PageSlice {
	private int merchCount;	//商家总数
	private List recMerchs;	//推荐商家

	public int getOffset() { return merchCount; }
	public void setOffset(int merchCount) { this.merchCount = merchCount; }
	public List getItems() { return recMerchs; }
	public void setItems(List recMerchs) { this.recMerchs = recMerchs; }
}
