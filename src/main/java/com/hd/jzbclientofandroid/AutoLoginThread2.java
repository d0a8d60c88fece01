package com.hd.jzbclientofandroid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import model.ImageUrls;
import service.RequestResult;
import service.UserSession;

//自动登录线程
class AutoLoginThread2 extends Thread {

	/**
	 * Holds the same activity as the field below; the constructor is always handed one object
	 * twice.
	 */
	private MerchantsByTypeActivity host;
	final MerchantsByTypeActivity activity;

	public AutoLoginThread2(final MerchantsByTypeActivity activity,
			MerchantsByTypeActivity host) {
		super();
		this.activity = activity;
		this.host = host;
	}

	/**
	 * Reads the saved credentials, sends proprietorLogin with the current session id, stores the
	 * result, then signals loginHandler with message 0.
	 */
	public void run() {
		SharedPreferences preferences = this.activity.getSharedPreferences("name&password",
				Context.MODE_MULTI_PROCESS);
		// Both values default to an empty string when nothing is saved, and are sent unchanged.
		String username = preferences.getString("username", "");
		String password = preferences.getString("password", "");

		ImageUrls request = new ImageUrls();
		Map<String, String> params = new HashMap<String, String>();
		params.put("cmd", "proprietorLogin");
		params.put("loginName", username);
		params.put("loginPsw", password);
		params.put("sessionId", UserSession.sessionId);
		request.setParams(params);

		// The result is stored before loginHandler is signalled.
		this.activity.loginResult = new RequestResult(request);
		host.loginHandler.sendEmptyMessage(0);
	}

}
