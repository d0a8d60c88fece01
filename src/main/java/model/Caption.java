/*
 * Holds one home page button: icon path, title and an action string, such as "action|privMsg" in
 * the tests, whose parts are separated by '|'.
 */
package model;

/** 首页按钮（IndexActionButtonsParser） */
public class Caption {
	private String icon;	//图标路径
	private String title;	//标题
	private String action;	//动作

	public String getIcon() { return icon; }
	public void setIcon(String icon) { this.icon = icon; }
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public String getAction() { return action; }
	public void setAction(String action) { this.action = action; }
}
