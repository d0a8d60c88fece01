/*
 * Logs in again with the username and password stored in the name&password preferences. It sends
 * proprietorLogin with the current session id, stores the response in WebActivity.loginResult and
 * signals loginHandler.
 */
package com.hd.jzbclientofandroid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import service.RequestResult;
import service.UserSession;

class SavedLoginThread extends Thread {

	final WebActivity activity;

	private WebActivity host;

	public SavedLoginThread(WebActivity activity, WebActivity host) {
		this.activity = activity;
		this.host = host;
	}

	public void run() {
		SharedPreferences preferences = activity.getSharedPreferences("name&password",
				Context.MODE_MULTI_PROCESS);
		// Missing entries default to empty strings, and those are still sent. The return code
		// handled later decides the outcome.
		String username = preferences.getString("username", "");
		String password = preferences.getString("password", "");

		model.ImageUrls request = new model.ImageUrls();
		// 接口参数
		Map<String, String> params = new HashMap<String, String>();

		params.put("cmd", "proprietorLogin");

		params.put("loginName", username);
		params.put("loginPsw", password);
		params.put("sessionId", UserSession.sessionId);
		// 调取接口并且返回
		request.setParams(params);
		activity.loginResult = new RequestResult(request);
		host.loginHandler.sendEmptyMessage(0);
	}
}
