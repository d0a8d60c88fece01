/*
 * Logs in on a background thread using the username and password saved in the name&password
 * preferences, together with the current session id. The reply goes into the activity's
 * loginResult. An empty message to the host's loginHandler then lets the main thread act on it.
 * ClientConfigTask2 passes the same activity as both arguments.
 */
package com.hd.jzbclientofandroid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import model.ImageUrls;
import service.RequestResult;
import service.UserSession;

//自动登录线程
 class LoginThread2 extends Thread{
	private MerchantsActivity host ;
	final MerchantsActivity activity;

    public LoginThread2(MerchantsActivity activity, MerchantsActivity host) {
        super();
        this.activity = activity;
		this.host = host;
    }

	public void run(){
		//读取userName&passWord
		SharedPreferences preferences = activity.getSharedPreferences("name&password",Context.MODE_MULTI_PROCESS); 
		// Missing entries become empty strings, so the request is still sent.
		String username = preferences.getString("username", "");
		String password = preferences.getString("password", "");
		//定义ImageUrls请求工具
		ImageUrls request = new ImageUrls();
		Map<String, String> params = new HashMap<String, String>();
		params.put("cmd", "proprietorLogin");
		params.put("loginName",username);
		params.put("loginPsw", password);
		// This is the session id that ClientConfigTask2 saved before starting this thread.
		params.put("sessionId", UserSession.sessionId);
		request.setParams(params);
		activity.loginResult = new RequestResult(request);
		host.loginHandler.sendEmptyMessage(0);
	}

}
