/*
 * Builds the gateway and image URLs from a host that is read again on every call, and carries a
 * map of request parameters.
 */
package model;

import java.util.Map;

/** 网关请求：服务器地址取自系统属性 gateway.host，请求参数由调用者设置 */
public class ImageUrls {
	private Map<String, String> params;	//请求参数

	public static String getHost() { return System.getProperty("gateway.host", "http://10.0.0.12:9000"); }
	public String getGatewayUrl() { return getHost() + "/hwg/gw"; }
	//图片地址
	public static String buildImageUrl(int id, int width, int height, boolean thumb) {
		// For id 7, width 100, height 80 and thumb true this gives the host followed by
		// "/img/7?w=100&h=80&thumb=true".
		return getHost() + "/img/" + id + "?w=" + width + "&h=" + height + "&thumb=" + thumb;
	}

	public Map<String, String> getParams() { return params; }
	@SuppressWarnings("unchecked")
	public void setParams(Map params) { this.params = params; }
}
