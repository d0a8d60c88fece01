/*
 * Logs the saved user in again on a worker thread for the property-services screen. run reads the
 * stored credentials, builds a proprietorLogin request with the current UserSession.sessionId,
 * stores the RequestResult in activity.loginResult and only then signals host.loginHandler, so the
 * handler never reads a stale result.
 */
package com.hd.jzbclientofandroid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import model.ImageUrls;
import service.RequestResult;
import service.UserSession;

class AutoLoginServicesThread extends Thread
{
	final PropertyServicesActivity activity;
	private PropertyServicesActivity host;
	public AutoLoginServicesThread(PropertyServicesActivity activity,PropertyServicesActivity host)
	{
		this.activity=activity;
		this.host = host;
	}

		public void run()
		{
    		
    		//获取用户名密码
    		SharedPreferences userPwd = activity.getSharedPreferences("name&password",Context.MODE_MULTI_PROCESS);
    		// Missing keys fall back to empty strings, so the request is still sent with blank
    		// credentials.
    		String loginName = userPwd.getString("username", "");
    		String loginPsw = userPwd.getString("password", "");
    		
			ImageUrls request = new ImageUrls();
			
	    	Map<String,String> params = new HashMap<String,String>();
	    	params.put("cmd", "proprietorLogin");
	    	params.put("loginName", loginName);
	    	params.put("loginPsw", loginPsw);
	    	params.put("sessionId", UserSession.sessionId);
		        request.setParams(params);
		        activity.loginResult = new RequestResult(request);
		        host.loginHandler.sendEmptyMessage(0);
		}
		}
