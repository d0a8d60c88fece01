package service;

import model.Label;
import model.PageList;

import java.util.List;

/**
 * 应用状态
 */
public class AppState {
	@SuppressWarnings("rawtypes")
	public static List pendingItems;
	@SuppressWarnings("rawtypes")
	public static List cachedItems;
	@SuppressWarnings("rawtypes")
	public static List unreadItems;
	@SuppressWarnings("rawtypes")
	public static List selectedItems;
	public static Label uiHandler;
	public static long clientVersion;
	public static PageList appConfig;
	public static Long userId;
	public static String userName;
}
