/*
 * Logs in off the UI thread with saved credentials. It reads username and password from the
 * "name&password" preferences and sends a proprietorLogin request carrying the current session id.
 * It then stores the reply in loginResult and signals loginHandler so that
 * ArticleLoginResultHandler can act on it.
 */
package com.hd.jzbclientofandroid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import model.ImageUrls;
import service.RequestResult;
import service.UserSession;

// 使用保存的用户名和密码在后台登录
class ArticleLoginThread extends Thread {
	final ArticleContentActivity activity;

	private ArticleContentActivity uiActivity;

	public ArticleLoginThread(ArticleContentActivity activity,
			ArticleContentActivity uiActivity) {
		super();
		this.activity = activity;
		this.uiActivity = uiActivity;
	}

	@Override
	public void run() {
		SharedPreferences shared = activity.getSharedPreferences(
				"name&password", Context.MODE_MULTI_PROCESS);
		// Missing entries fall back to empty strings, so the request is still sent and the
		// server's reply decides the outcome.
		String loginName = shared.getString("username", "");
		String loginPsw = shared.getString("password", "");
		ImageUrls request = new ImageUrls();
		Map<String, String> params = new HashMap<String, String>();
		params.put("cmd", "proprietorLogin");
		params.put("loginName", loginName);
		params.put("loginPsw", loginPsw);
		params.put("sessionId", UserSession.sessionId);
		request.setParams(params);
		// Runs off the UI thread. The handler is signalled only after loginResult is assigned, so it
		// reads this request's result.
		activity.loginResult = new RequestResult(request);

		uiActivity.loginHandler.sendEmptyMessage(0);
	}

}
