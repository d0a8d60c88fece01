/*
 * Holds one merchant category entry: an icon path, a display name and a category key, all plain
 * strings with no checks when set.
 */
package model;

/** 商家类别配置（MerchantCategoryParser） */
public class Address {
	private String icon;	//图标路径
	private String name;	//名称
	private String category;	//类别

	public String getIcon() { return icon; }
	public void setIcon(String icon) { this.icon = icon; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getCategory() { return category; }
	public void setCategory(String category) { this.category = category; }
}
