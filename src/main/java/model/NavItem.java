/*
 * Holds one community choice; the config gives each entry as an array ordered rank, name, icon URL
 * and code, and the tests read the code back.
 */
package model;

/** 小区配置（CommunitiesConfigParser） */
public class NavItem {
	private int rank;
	private String name;
	private String iconUrl;
	private String code;	//小区编码

	public void setRank(int rank) { this.rank = rank; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
	public String getCode() { return code; }
	public void setCode(String code) { this.code = code; }
}
