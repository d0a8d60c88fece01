/*
 * Loads the order list off the UI thread. It stores the response in ordersResult and then signals
 * the host's refreshHandler.
 */
package com.hd.jzbclientofandroid;

import java.util.HashMap;
import java.util.Map;

import model.ImageUrls;
import service.RequestResult;
import service.UserSession;

class OrderServicesListThread extends Thread {
	private MyOrderServicesActivity host;
	final MyOrderServicesActivity activity;

	public OrderServicesListThread(final MyOrderServicesActivity activity,
			MyOrderServicesActivity host) {
		super();
		this.activity = activity;
		this.host = host;
	}

	/**
	 * Off the UI thread, requests getCommSvcOrderList, stores the result in ordersResult, then
	 * signals refreshHandler.
	 */
	public void run() {
		// 通用订单列表的接口
		ImageUrls request = new ImageUrls();
		Map<String, String> params = new HashMap<String, String>();
		params.put("cmd", "getCommSvcOrderList");
		params.put("termType", "121");
		// This must run before the sessionId entry below, which reads UserSession.sessionId.
		activity.loadSessionId();
		params.put("sessionId", UserSession.sessionId);
		request.setParams(params);

		// Assigned before the signal, so the handler reads this response.
		this.activity.ordersResult = new RequestResult(request);
		// 发一个消息到message handler
		host.refreshHandler.sendEmptyMessage(0);
	}

}
