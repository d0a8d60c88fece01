/*
 * Logs the saved user in again on a worker thread for the posts screen; InitConfigTask starts it
 * once the client config has loaded. run sends proprietorLogin with the stored credentials and
 * session id, stores the RequestResult in activity.loginResult and then signals host.loginHandler,
 * which reads that field.
 */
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
    		SharedPreferences preferences = activity.getSharedPreferences("name&password",Context.MODE_MULTI_PROCESS);
    		// Absent keys give empty strings rather than null, so the params map never holds null
    		// credentials.
    		String username = preferences.getString("username", "");
    		String password = preferences.getString("password", "");
    		
			ImageUrls request = new ImageUrls();
			
	    	Map<String,String> params = new HashMap<String,String>();
	    	params.put("cmd", "proprietorLogin");
	    	params.put("loginName", username);
	    	params.put("loginPsw", password);
	    	params.put("sessionId", UserSession.sessionId);
	        request.setParams(params);
	        activity.loginResult = new RequestResult(request);
	        host.loginHandler.sendEmptyMessage(0);
		}
}
