/*
 * Fetches the client configuration off the UI thread and, if that succeeds, starts the login.
 * onPreExecute creates the progress helper on the UI thread. doInBackground sends getClientConfig
 * and stores the reply in the activity's shared loginResult. onPostExecute then either starts
 * LoginThread3 or closes the progress and finishes the activity. The session id and the raw config
 * are saved to multi-process shared preferences along the way.
 */
package com.hd.jzbclientofandroid;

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

class ClientConfigTask4 extends AsyncTask<Void, Void, Integer> {
	
	final PostContentActivity activity ;
	 
	ClientConfigTask4(PostContentActivity activity ) {
		this.activity =activity ;
	}
	
	/**
	 * Returns 0 only when the server answers with code 0 and the config has been stored and
	 * applied; any other code, or any exception, gives 1.
	 */
	protected Integer fetchClientConfig(Void... params) {
		try {
			ImageUrls request = new ImageUrls();
			Map httpParams = new HashMap();
			httpParams.put("cmd", "getClientConfig");
			httpParams.put("termType", "121");
			request.setParams(httpParams);
			// UserSession.sessionId is saved below before the return code is checked, so it is
			// written whatever the result of this request.
			activity.loginResult = new RequestResult(request);
			// sessionId
			SharedPreferences preferences = activity.getSharedPreferences("sessionId", activity.MODE_MULTI_PROCESS);
			// 获取Editor对象
			Editor editor = preferences.edit();
			// 存入sessionId
			editor.putString("sessionId", UserSession.sessionId);
			// 提交
			editor.commit();
			// clientConfigService
			if (activity.loginResult.getRetCode() == 0) {
				// 存储返回的配置参数信息
				SharedPreferences configPre = activity.getSharedPreferences("clientConfigService",
						activity.MODE_MULTI_PROCESS);
				Editor configEditor = configPre.edit();
				configEditor.putString("clientConfig", activity.loginResult.getRetObjs());
				// 提交
				configEditor.commit();
				// The config is applied only after it is committed, so the stored copy exists even
				// if parsing throws, which then yields 1 through the catch.
				ClientConfigParser.apply(activity.loginResult.getRetObjs());
				return 0;
			} else {
				return 1;
			}
		} catch (Exception e) {
			return 1;
		}
	}

	protected void onConfigFetched(Integer result) {
		if(result==0){
			try {
				// LoginThread3 overwrites loginResult with the login reply and signals the
				// activity's loginHandler.
				new LoginThread3(activity,activity).start();
			} catch (Exception e) {
			}
		}else{
			// No login thread runs on this path, so the progress is closed here.
			activity.loginProgress.dismiss();
			activity.finish() ;
		}
		super.onPostExecute(result);
	}

	protected Integer doInBackground(Void... params) {
		return fetchClientConfig(params);
	}

	protected void onPostExecute(Integer result) {
		onConfigFetched(result);
	}

	protected void onPreExecute() {
		activity.loginProgress = new ProgressHelper(activity);
		super.onPreExecute();
	}
	
}
