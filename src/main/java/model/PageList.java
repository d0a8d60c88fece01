/*
 * Holds the BBS columns and the id of the default column.
 */
package model;

import java.util.ArrayList;

/** BBS配置（BbsConfigParser） */
public class PageList {
	/**
	 * Raw list of Settings objects; in the tests the config supplies it under the key "clumns".
	 */
	private ArrayList columns;	//版块列表
	private int defaultPostTypeId;	//默认板块id

	public ArrayList getColumns() { return columns; }
	public void setColumns(ArrayList columns) { this.columns = columns; }
	public void setDefaultPostTypeId(int defaultPostTypeId) { this.defaultPostTypeId = defaultPostTypeId; }
}
