package com.hd.jzbclientofandroid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import service.RequestResult;
import service.UserSession;

class SavedLoginThread extends Thread {

	final WebActivity activity;

	private WebActivity uiActivity;

	public SavedLoginThread(WebActivity activity, WebActivity uiActivity) {
		this.activity = activity;
		this.uiActivity = uiActivity;
	}

	public void run() {
		SharedPreferences save = activity.getSharedPreferences("name&password",
				Context.MODE_MULTI_PROCESS);
		String username = null;
		String password = null;
		username = save.getString("username", "");
		password = save.getString("password", "");

		model.ImageUrls image = new model.ImageUrls();
		// 接口参数
		Map<String, String> params = new HashMap<String, String>();

		params.put("cmd", "proprietorLogin");

		params.put("loginName", username);
		params.put("loginPsw", password);
		params.put("sessionId", UserSession.sessionId);
		// 调取接口并且返回
		image.setParams(params);
		activity.loginResult = new RequestResult(image);
		uiActivity.loginHandler.sendEmptyMessage(0);
	}
}
