/*
 * Process-wide static holders for configuration that is loaded elsewhere. HttpHelper reads
 * clientVersion from here and sends it with every form post. The raw Lists carry no element type.
 */
package service;

import model.Label;
import model.PageList;

import java.util.List;

/**
 * 应用状态
 */
public class AppState {
	@SuppressWarnings("rawtypes")
	public static List communities;
	@SuppressWarnings("rawtypes")
	public static List indexActionButtons;
	@SuppressWarnings("rawtypes")
	public static List merchantCategories;
	@SuppressWarnings("rawtypes")
	public static List lifeServiceButtons;
	public static Label htmlPageUrls;
	public static long clientVersion;
	public static PageList bbsConfig;
	public static Long latestVersion;
	public static String latestAppUrl;
}
