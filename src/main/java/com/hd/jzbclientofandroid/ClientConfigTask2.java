/*
 * Fetches the client configuration off the main thread, then either starts the auto-login or
 * closes the screen. doInBackground stores the reply in the activity's loginResult and saves the
 * session id to preferences. On return code 0 it also saves the raw config text and applies it
 * through ClientConfigParser, and only then returns 0. onPostExecute runs LoginThread2 on 0 and
 * finishes the activity on 1. onPreExecute must create loginLoader first, since both later paths
 * rely on it.
 */
package com.hd.jzbclientofandroid;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.AsyncTask;

import java.util.HashMap;
import java.util.Map;

import app.parse.ClientConfigParser;
import model.ImageUrls;
import service.ProgressHelper;
import service.RequestResult;
import service.UserSession;

//获取配置文件，自动登录
class ClientConfigTask2 extends AsyncTask<Void, Void, Integer>{

	final MerchantsActivity activity;

    ClientConfigTask2(MerchantsActivity activity) {
        this.activity = activity;
    }

	@Override
	protected Integer doInBackground(Void... params) {
		// Starts as failure, so any non-zero return code from the request yields 1.
		Integer result = 1;
		try {
			ImageUrls request = new ImageUrls();
			Map<String, String> map = new HashMap<String, String>();
			map.put("cmd", "getClientConfig");
			map.put("termType", "121");	
			request.setParams(map);
			activity.loginResult = new RequestResult(request);		
    		//保存sessionId
    		SharedPreferences sharedPreferences = activity.getSharedPreferences("sessionId",Context.MODE_MULTI_PROCESS); 
			Editor editor = sharedPreferences.edit(); 
			// The session id is saved whether or not the request succeeded.
			editor.putString("sessionId", UserSession.sessionId);
			editor.commit();
			if(activity.loginResult.getRetCode() == 0){
				//保存clientConfig
				SharedPreferences configPrefs = activity.getSharedPreferences("clientConfigService",Context.MODE_MULTI_PROCESS); 
				Editor configEditor = configPrefs.edit(); 
				configEditor.putString("clientConfig", activity.loginResult.getRetObjs());
				configEditor.commit();
				//解析clientConfig数据
				ClientConfigParser.apply(activity.loginResult.getRetObjs());
				result = 0;
			}
			
		} catch (Exception e) {
			// Any exception, including one thrown while applying the config, takes the failure
			// path.
			return 1;
		}

		return result;
	}

	@Override
	protected void onPostExecute(Integer result) {
		// On success the loader stays up and LoginThread2 is started with this activity as both
		// data holder and handler host.
		if(result==0){
			//校验登录信息，请求网络，是否成功跳转
			//登录返回
			try{
	//建立线程
			  
	           new LoginThread2(activity,activity).start(); //产生并激活线程  
	            } catch(Exception e) {}
			
		}else{
			// The failure path dismisses the loader made in onPreExecute and closes the screen.
			activity.loginLoader.dismiss();
			activity.finish();
		}

		super.onPostExecute(result);
	}
	
	@Override
	protected void onPreExecute() {
		// Created before doInBackground starts, so it exists by the time either outcome in
		// onPostExecute runs.
		activity.loginLoader = new ProgressHelper(
				activity);

		super.onPreExecute();

	}

}
