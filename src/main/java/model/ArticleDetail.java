/*
 * Holds the metadata of one stored image: id, title, intro, sort index, file name and type. The
 * tests read id and intro back after parsing, and other models hold these objects as header
 * images, shop icons and attached images.
 */
package model;

/** 图片（ImgParser） */
public class ArticleDetail {
	private int id;	//图片id
	private String title;	//标题
	private String category;	//分类
	private String fileNameExt;	//文件类型
	/**
	 * Sort position within a set of images; it can be set but is not read back here.
	 */
	private int idx;	//排序
	private String fileName;	//文件名
	private String createDate;	//创建时间
	private String intro;	//描述

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public void setCategory(String category) { this.category = category; }
	public void setFileNameExt(String fileNameExt) { this.fileNameExt = fileNameExt; }
	public void setIdx(int idx) { this.idx = idx; }
	public void setFileName(String fileName) { this.fileName = fileName; }
	public void setCreateDate(String createDate) { this.createDate = createDate; }
	public String getIntro() { return intro; }
	public void setIntro(String intro) { this.intro = intro; }
}
