package model;

/** 小区配置（CommunitiesConfigParser） */
public class NavItem {
	private int rank;
	private String name;
	private String iconUrl;
	private String url;	//小区编码

	public void setRank(int rank) { this.rank = rank; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
	public String getUrl() { return url; }
	public void setUrl(String url) { this.url = url; }
}
