package com.hd.jzbclientofandroid;

import java.util.HashMap;
import java.util.Map;

import org.json.simple.parser.JSONParser;

import model.ImageUrls;
import service.RequestResult;
import service.UserSession;

class PersonInfoThread extends Thread {
	private PersonCenterActivity activityRef;
	final PersonCenterActivity activity;

	public PersonInfoThread(final PersonCenterActivity activity,
			PersonCenterActivity activity1) {
		super();
		this.activity = activity;
		activityRef = activity1;
	}

	/**
	 * Off the UI thread, requests getLoginProprietorFullInfo, stores the result in serviceHelper,
	 * then signals handler.
	 */
	public void run() {
		// 用户详细信息的接口
		JSONParser parser = new JSONParser();
		ImageUrls urls = new ImageUrls();
		Map<String, String> params = new HashMap<String, String>();
		params.put("cmd", "getLoginProprietorFullInfo");
		params.put("termType", "121");
		// Called before UserSession.sessionId is read below.
		this.activity.loadSessionId();
		params.put("sessionId", UserSession.sessionId);
		urls.setParams(params);

		this.activity.serviceHelper = new RequestResult(urls);
		// 发一个消息到message handler
		activityRef.handler.sendEmptyMessage(0);
	}

}
