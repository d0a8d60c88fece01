package com.hd.jzbclientofandroid;

import java.util.HashMap;
import java.util.Map;

import org.json.simple.parser.JSONParser;

import model.ImageUrls;
import service.RequestResult;
import service.UserSession;

class CancelOrderThread extends Thread {
	private MyOrderServiceContentActivity activityRef;
	final MyOrderServiceContentActivity activity;

	public CancelOrderThread(final MyOrderServiceContentActivity activity,
			MyOrderServiceContentActivity activity1) {
		super();
		this.activity = activity;
		activityRef = activity1;
	}

	/**
	 * Off the UI thread, sends cancelCommSvcOrder for serviceId, stores the result in
	 * orderResult, then signals cancelHandler.
	 */
	public void run() {
		// 取消订单的接口
		JSONParser parser = new JSONParser();
		ImageUrls urls = new ImageUrls();
		Map<String, String> params = new HashMap<String, String>();
		params.put("cmd", "cancelCommSvcOrder");
		params.put("id", "" + activity.serviceId);
		params.put("termType", "121");
		// Called before UserSession.sessionId is read below.
		activity.loadSessionId();
		params.put("sessionId", UserSession.sessionId);
		urls.setParams(params);
		
		this.activity.orderResult = new RequestResult(urls);
		// 发一个消息到message handler
		activityRef.cancelHandler.sendEmptyMessage(0);
	}

}
