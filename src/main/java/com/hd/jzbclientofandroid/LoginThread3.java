/*
 * Logs in on a background thread using the saved username, password and current session id. It
 * stores the reply in the activity's shared loginResult, then sends an empty message to the host's
 * loginHandler.
 */
package com.hd.jzbclientofandroid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import model.ImageUrls;
import service.RequestResult;
import service.UserSession;

// 登陆线程，异步
class LoginThread3 extends Thread {
	
	final PostContentActivity activity ;
	
	private PostContentActivity host;

	public LoginThread3(PostContentActivity activity,PostContentActivity host) {
		this.activity = activity ;
		this.host = host;
	}

	public void run() {

		SharedPreferences preferences = activity.getSharedPreferences("name&password",
				Context.MODE_MULTI_PROCESS);
		// Missing credentials fall back to empty strings, so the request is still sent and the
		// server's return code decides the outcome.
		String username = preferences.getString("username", "");
		String password = preferences.getString("password", "");
			
		ImageUrls request = new ImageUrls();
		Map params = new HashMap<String, Object>();
		params.put("cmd", "proprietorLogin");
		params.put("loginName", username);
		params.put("loginPsw", password);
		params.put("sessionId", UserSession.sessionId);
		request.setParams(params);
		activity.loginResult = new RequestResult(request);
		host.loginHandler.sendEmptyMessage(0);
	}
}
