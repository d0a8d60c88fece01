package com.hd.jzbclientofandroid;

import java.util.HashMap;
import java.util.Map;

import org.json.simple.parser.JSONParser;

import model.ImageUrls;
import service.RequestResult;
import service.UserSession;

class OrderContentThread extends Thread {
	private MyOrderServiceContentActivity activityRef;
	final MyOrderServiceContentActivity activity;

	public OrderContentThread(final MyOrderServiceContentActivity activity,
			MyOrderServiceContentActivity activity1) {
		super();
		this.activity = activity;
		activityRef = activity1;
	}

	/**
	 * Off the UI thread, requests getCommServiceContent for serviceId, stores the result in
	 * orderResult, then signals dataHandler.
	 */
	public void run() {
		// 订单详情的接口
		JSONParser parser = new JSONParser();
		ImageUrls urls = new ImageUrls();
		Map<String, String> params = new HashMap<String, String>();
		params.put("cmd", "getCommServiceContent");
		params.put("id", "" + activity.serviceId);
		params.put("termType", "121");
		// Called before UserSession.sessionId is read below.
		activity.loadSessionId();
		params.put("sessionId", UserSession.sessionId);
		urls.setParams(params);

		this.activity.orderResult = new RequestResult(urls);
		// 发一个消息到message handler
		activityRef.dataHandler.sendEmptyMessage(0);

	}

}
