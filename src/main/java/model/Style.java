package model;

import java.util.ArrayList;

/** 帖子或回复（PostParser） */
public class Style {
	private int width;	//id
	private int marginLeft;	//essence
	private int marginTop;	//replyCount
	private int marginRight;	//headerImgId
	private int borderWidth;	//topLv
	private int fontSize;	//memberId
	private int opacity;	//pv
	private int radius;	//communityId
	private int height;	//clumnId
	private String backgroundColor;	//lastTime
	private String textColor;	//type
	private String borderColor;	//proprietorName
	private String borderStyle;	//time
	private String iconName;	//title
	private String fontFamily;	//content
	private ArrayList layers;	//attachImgs

	public int getWidth() { return width; }
	public void setWidth(int width) { this.width = width; }
	public int getMarginLeft() { return marginLeft; }
	public void setMarginLeft(int marginLeft) { this.marginLeft = marginLeft; }
	public int getMarginTop() { return marginTop; }
	public void setMarginTop(int marginTop) { this.marginTop = marginTop; }
	public int getMarginRight() { return marginRight; }
	public void setMarginRight(int marginRight) { this.marginRight = marginRight; }
	public int getBorderWidth() { return borderWidth; }
	public void setBorderWidth(int borderWidth) { this.borderWidth = borderWidth; }
	public int getFontSize() { return fontSize; }
	public void setFontSize(int fontSize) { this.fontSize = fontSize; }
	public int getOpacity() { return opacity; }
	public void setOpacity(int opacity) { this.opacity = opacity; }
	public int getRadius() { return radius; }
	public void setRadius(int radius) { this.radius = radius; }
	public int getHeight() { return height; }
	public void setHeight(int height) { this.height = height; }
	public String getBackgroundColor() { return backgroundColor; }
	public void setBackgroundColor(String backgroundColor) { this.backgroundColor = backgroundColor; }
	public String getTextColor() { return textColor; }
	public void setTextColor(String textColor) { this.textColor = textColor; }
	public String getBorderColor() { return borderColor; }
	public void setBorderColor(String borderColor) { this.borderColor = borderColor; }
	public String getBorderStyle() { return borderStyle; }
	public void setBorderStyle(String borderStyle) { this.borderStyle = borderStyle; }
	public String getIconName() { return iconName; }
	public void setIconName(String iconName) { this.iconName = iconName; }
	public String getFontFamily() { return fontFamily; }
	public void setFontFamily(String fontFamily) { this.fontFamily = fontFamily; }
	public ArrayList getLayers() { return layers; }
	public void setLayers(ArrayList layers) { this.layers = layers; }
}
