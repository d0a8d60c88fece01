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

    public LoginThread2(MerchantsActivity activity, MerchantsActivity merchantsActivity) {
        super();
        this.activity = activity;
		this.host = merchantsActivity;
    }

	public void run(){
		//读取userName&passWord
		SharedPreferences sharedPreferences = activity.getSharedPreferences("name&password",Context.MODE_MULTI_PROCESS); 
		String getName = sharedPreferences.getString("username", "");
		String getPassword = sharedPreferences.getString("password", "");
		//定义ImageUrls请求工具
		ImageUrls imageUrl2 = new ImageUrls();
		Map<String, String> map = new HashMap<String, String>();
		map.put("cmd", "proprietorLogin");
		map.put("loginName",getName);
		map.put("loginPsw", getPassword);
		map.put("sessionId", UserSession.sessionId);
		imageUrl2.setParams(map);
		activity.loginResult = new RequestResult(imageUrl2);
		host.loginHandler.sendEmptyMessage(0);
	}

}
