/*
 * Fetches the logged-in user's full information off the UI thread. It stores the response in
 * requestResult and then signals the host's userInfoHandler.
 */
package com.hd.jzbclientofandroid;

import java.util.HashMap;
import java.util.Map;

import model.ImageUrls;
import service.RequestResult;
import service.UserSession;

class PersonInfoThread extends Thread {
	private PersonCenterActivity host;
	final PersonCenterActivity activity;

	public PersonInfoThread(final PersonCenterActivity activity,
			PersonCenterActivity host) {
		super();
		this.activity = activity;
		this.host = host;
	}

	/**
	 * Off the UI thread, requests getLoginProprietorFullInfo, stores the result in requestResult,
	 * then signals userInfoHandler.
	 */
	public void run() {
		// 用户详细信息的接口
		ImageUrls request = new ImageUrls();
		Map<String, String> params = new HashMap<String, String>();
		params.put("cmd", "getLoginProprietorFullInfo");
		params.put("termType", "121");
		// This must run before the sessionId entry below, which reads UserSession.sessionId.
		this.activity.loadSessionId();
		params.put("sessionId", UserSession.sessionId);
		request.setParams(params);

		// Assigned before the signal, so the handler reads this response.
		this.activity.requestResult = new RequestResult(request);
		// 发一个消息到message handler
		host.userInfoHandler.sendEmptyMessage(0);
	}

}
