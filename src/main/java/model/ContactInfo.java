package model;

/** 生活服务按钮（LifeServiceActionButtonsParser） */
public class ContactInfo {
	private String name;	//图标路径
	private String phone;	//标题
	private String email;	//动作

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getPhone() { return phone; }
	public void setPhone(String phone) { this.phone = phone; }
	public String getEmail() { return email; }
	public void setEmail(String email) { this.email = email; }
}
