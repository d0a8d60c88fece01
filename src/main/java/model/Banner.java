/*
 * Holds a community's id, full name, code and manager phone.
 */
package model;

/** 小区（CommunityParser） */
public class Banner {
	/**
	 * Boxed, so getId returns null until setId is called, and unboxing that null to int throws.
	 */
	private Integer id;	//小区id
	private String name;	//小区全名
	private String code;	//小区编码
	private String pmPhone;	//物业经理电话

	public Integer getId() { return id; }
	public void setId(int id) { this.id = id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getPhone() { return pmPhone; }
	public void setPhone(String pmPhone) { this.pmPhone = pmPhone; }
	public void setCode(String code) { this.code = code; }
}
