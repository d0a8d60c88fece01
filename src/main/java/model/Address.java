package model;

/** 商家类别配置（MerchantCategoryParser） */
public class Address {
	private String street;	//图标路径
	private String city;	//名称
	private String zip;	//类别

	public String getStreet() { return street; }
	public void setStreet(String street) { this.street = street; }
	public String getCity() { return city; }
	public void setCity(String city) { this.city = city; }
	public String getZip() { return zip; }
	public void setZip(String zip) { this.zip = zip; }
}
