package com.hd.jzbclientofandroid;

import java.util.HashMap;
import java.util.Map;

import org.json.simple.parser.JSONParser;

import service.RequestResult;
import service.UserSession;

// 开始界面 --> 已登陆过则先自动登陆一次
class LoginThread4 extends Thread {

	final StartActivity activity;

	private StartActivity uiActivity;

	private HashMap loginParams;

	public LoginThread4(StartActivity activity, StartActivity uiActivity,
			HashMap loginParams) {
		this.activity = activity;
		this.uiActivity = uiActivity;
		this.loginParams = loginParams;
	}

	public void run() {
		JSONParser parser = new JSONParser();
		model.ImageUrls image = new model.ImageUrls();
		// 接口参数
		Map<String, String> map = new HashMap<String, String>();

		map.put("cmd", "proprietorLogin");

		map.put("loginName", loginParams.get("username").toString());
		map.put("loginPsw", loginParams.get("password").toString());
		map.put("sessionId", UserSession.sessionId);
		// 调取接口并且返回
		image.setParams(map);
		activity.apiTask = new RequestResult(image);
		uiActivity.handler.sendEmptyMessage(0);
	}
}
