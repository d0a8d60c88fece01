/*
 * Holds HTML page URLs; the two password pages are public fields, so the tests read resetPswPage
 * directly, while mallPage goes through its getter.
 */
package model;

/** HTML页面地址配置（HtmlPageUrlConfigParser） */
public class Label {
	private String mallPage;	//商城页
	public String resetPswPage;	//重置密码页
	public String forgetPswPage;	//忘记密码页

	public String getMallPage() { return mallPage; }
	public void setMallPage(String mallPage) { this.mallPage = mallPage; }
	public void setResetPswPage(String resetPswPage) { this.resetPswPage = resetPswPage; }
	public void setForgetPswPage(String forgetPswPage) { this.forgetPswPage = forgetPswPage; }
}
