/*
 * Loads one order's details off the UI thread, using the activity's serviceId. It stores the
 * response in orderResult and then signals the host's dataHandler.
 */
package com.hd.jzbclientofandroid;

import java.util.HashMap;
import java.util.Map;

import model.ImageUrls;
import service.RequestResult;
import service.UserSession;

class OrderContentThread extends Thread {
	private MyOrderServiceContentActivity host;
	final MyOrderServiceContentActivity activity;

	public OrderContentThread(final MyOrderServiceContentActivity activity,
			MyOrderServiceContentActivity host) {
		super();
		this.activity = activity;
		this.host = host;
	}

	/**
	 * Off the UI thread, requests getCommServiceContent for serviceId, stores the result in
	 * orderResult, then signals dataHandler.
	 */
	public void run() {
		// 订单详情的接口
		ImageUrls request = new ImageUrls();
		Map<String, String> params = new HashMap<String, String>();
		params.put("cmd", "getCommServiceContent");
		params.put("id", "" + activity.serviceId);
		params.put("termType", "121");
		// This must run before the sessionId entry below, which reads UserSession.sessionId.
		activity.loadSessionId();
		params.put("sessionId", UserSession.sessionId);
		request.setParams(params);

		// Assigned before the signal, so dataHandler parses this response and not a previous one.
		this.activity.orderResult = new RequestResult(request);
		// 发一个消息到message handler
		host.dataHandler.sendEmptyMessage(0);

	}

}
