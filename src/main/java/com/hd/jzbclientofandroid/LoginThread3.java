package com.hd.jzbclientofandroid;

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

	public LoginThread3(PostContentActivity activity,PostContentActivity context) {
		this.activity = activity ;
		this.host = context;
	}

	public void run() {

		SharedPreferences preferences = activity.getSharedPreferences("name&password",
				activity.MODE_MULTI_PROCESS);
		String name = preferences.getString("username", "");
		String pwd = preferences.getString("password", "");
			
		ImageUrls url = new ImageUrls();
		Map params = new HashMap<String, Object>();
		params.put("cmd", "proprietorLogin");
		params.put("loginName", name);
		params.put("loginPsw", pwd);
		params.put("sessionId", UserSession.sessionId);
		url.setParams(params);
		activity.loginResult = new RequestResult(url);
		host.loginHandler.sendEmptyMessage(0);
	}
}
