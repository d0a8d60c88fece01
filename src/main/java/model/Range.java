package model;

/** 栏目格（ColumnListParser） */
public class Range {
	private int id;	//栏目id
	private int img;	//图片id

	public int getStart() { return id; }
	public void setStart(int id) { this.id = id; }
	public int getEnd() { return img; }
	public void setEnd(int img) { this.img = img; }
}
