package com.hd.jzbclientofandroid;

import java.util.HashMap;
import java.util.Map;

import org.json.simple.parser.JSONParser;

import model.ImageUrls;
import service.RequestResult;
import service.UserSession;

class OrderServicesListThread extends Thread {
	private MyOrderServicesActivity activityRef;
	final MyOrderServicesActivity activity;

	public OrderServicesListThread(final MyOrderServicesActivity activity,
			MyOrderServicesActivity activity1) {
		super();
		this.activity = activity;
		activityRef = activity1;
	}

	/**
	 * Off the UI thread, requests getCommSvcOrderList, stores the result in ordersResult, then
	 * signals refreshHandler.
	 */
	public void run() {
		// 通用订单列表的接口
		JSONParser parser = new JSONParser();
		ImageUrls urls = new ImageUrls();
		Map<String, String> params = new HashMap<String, String>();
		params.put("cmd", "getCommSvcOrderList");
		params.put("termType", "121");
		// Called before UserSession.sessionId is read below.
		activity.loadSessionId();
		params.put("sessionId", UserSession.sessionId);
		urls.setParams(params);

		this.activity.ordersResult = new RequestResult(urls);
		// 发一个消息到message handler
		activityRef.refreshHandler.sendEmptyMessage(0);
	}

}
