/*
 * Holds one column cell: its id and an image id, both plain ints that read as 0 until set.
 */
package model;

/** 栏目格（ColumnListParser） */
public class Range {
	private int id;	//栏目id
	private int img;	//图片id

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public int getImg() { return img; }
	public void setImg(int img) { this.img = img; }
}
