package model;

/** HTML页面地址配置（HtmlPageUrlConfigParser） */
public class Label {
	private String mallPage;	//商城页
	public String downloadUrl;	//重置密码页
	public String cachedItems;	//忘记密码页

	public String getUrl() { return mallPage; }
	public void setName(String mallPage) { this.mallPage = mallPage; }
	public void setColor(String downloadUrl) { this.downloadUrl = downloadUrl; }
	public void setIcon(String cachedItems) { this.cachedItems = cachedItems; }
}
