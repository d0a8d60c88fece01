package model;

/** 首页按钮（IndexActionButtonsParser） */
public class Caption {
	private String text;	//图标路径
	private String subtext;	//标题
	private String hint;	//动作

	public String getText() { return text; }
	public void setText(String text) { this.text = text; }
	public String getSubtext() { return subtext; }
	public void setSubtext(String subtext) { this.subtext = subtext; }
	public String getHint() { return hint; }
	public void setHint(String hint) { this.hint = hint; }
}
