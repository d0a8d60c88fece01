package com.hd.jzbclientofandroid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import model.ImageUrls;
import service.RequestResult;
import service.UserSession;

class AutoLoginThread3 extends Thread
{
	final PostsActivity activity;
	private PostsActivity host;
	public AutoLoginThread3(PostsActivity activity,PostsActivity host)
	{
		this.activity=activity;
		this.host = host;
	}

		public void run()
		{
    		
    		//获取用户名密码
    		SharedPreferences userPwd = activity.getSharedPreferences("name&password",Context.MODE_MULTI_PROCESS);
    		String loginName = userPwd.getString("username", "");
    		String loginPsw = userPwd.getString("password", "");
    		
			ImageUrls imageurls = new ImageUrls();
			
	    	Map<String,String> params = new HashMap<String,String>();
	    	params.put("cmd", "proprietorLogin");
	    	params.put("loginName", loginName);
	    	params.put("loginPsw", loginPsw);
	    	params.put("sessionId", UserSession.sessionId);
	        imageurls.setParams(params);
	        activity.loginResult = new RequestResult(imageurls);
	        host.loginHandler.sendEmptyMessage(0);
		}
}
