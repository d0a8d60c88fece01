package model;

import java.util.ArrayList;

/** BBS配置（BbsConfigParser） */
public class PageList {
	private ArrayList items;	//版块列表
	private int defaultPostTypeId;	//默认板块id

	public ArrayList a() { return items; }
	public ArrayList getDeviceId() { return items; }
	public void setItems(ArrayList items) { this.items = items; }
	public void setIndex(int defaultPostTypeId) { this.defaultPostTypeId = defaultPostTypeId; }
}
