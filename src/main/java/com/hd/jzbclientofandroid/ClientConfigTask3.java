/*
 * Fetches the client configuration in the background for MerchantsByTypeActivity. onPreExecute
 * creates loginLoader on the UI thread. doInBackground delegates to loadClientConfig, which
 * returns 0 or 1. onPostExecute hands that code to onConfigLoaded. A 0 starts AutoLoginThread2. A
 * 1 dismisses the loader and finishes the activity. The activity's loginResult field first holds
 * the config response.
 */
package com.hd.jzbclientofandroid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.util.HashMap;
import java.util.Map;

import model.ImageUrls;
import app.parse.ClientConfigParser;
import service.ProgressHelper;
import service.RequestResult;
import service.UserSession;

class ClientConfigTask3 extends AsyncTask<Void, Void, Integer> {
	final MerchantsByTypeActivity activity;

	ClientConfigTask3(final MerchantsByTypeActivity activity) {
		this.activity=activity;
	}
	
	@Override
	protected Integer doInBackground(Void... params) {
		return this.loadClientConfig(params);
	}
	
	/**
	 * Returns 0 only when the request comes back with retCode 0 and the config is stored and
	 * applied. It returns 1 for a nonzero code or for any exception, including one thrown by
	 * ClientConfigParser.apply.
	 */
	Integer loadClientConfig(Void[] params) {
		try {
			ImageUrls request = new ImageUrls();
			Map<String, String> requestParams = new HashMap<String, String>();
			requestParams.put("cmd", "getClientConfig");
			requestParams.put("termType", "121");
			
			request.setParams(requestParams);
			
			this.activity.loginResult=new RequestResult(request);
			// The session id is saved before retCode is checked, so it is kept even when the
			// config request fails.
			SharedPreferences settings = this.activity
					.getSharedPreferences("sessionId",Context.MODE_MULTI_PROCESS);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("sessionId", UserSession.sessionId);
			editor.commit();
			
			
			if(this.activity.loginResult.getRetCode()==0) {
				SharedPreferences configPrefs = this.activity
						.getSharedPreferences("clientConfigService",Context.MODE_MULTI_PROCESS);
				SharedPreferences.Editor configEditor = configPrefs.edit();
				// The raw retObjs string is stored before parsing, so a parse failure still leaves
				// the saved copy in place.
				configEditor.putString("clientConfig", this.activity.loginResult.getRetObjs());
				configEditor.commit();
				
				
				ClientConfigParser.apply(this.activity.loginResult.getRetObjs());
			} else {

				return 1;
			}
		} catch (Exception ex) {
			return 1;
		}
		return 0;
	}

	protected void onConfigLoaded(Integer retCode) {
		if (retCode.intValue() == 0) {
			try {
				// AutoLoginThread2 overwrites loginResult with the login response and then signals
				// loginHandler.
				new AutoLoginThread2(this.activity, this.activity).start();
			} catch (Exception e) {
			}
		} else {
			
			this.activity.loginLoader.dismiss();
			this.activity.finish();
		}

		super.onPostExecute(retCode);

	}

	@Override
	protected void onPreExecute() {
		// Created here so loginLoader exists before onConfigLoaded can dismiss it.
		this.activity.loginLoader = new ProgressHelper(this.activity);
		super.onPreExecute();
	}
	
	@Override
	protected void onPostExecute(Integer retCode) {
		onConfigLoaded(retCode);
	}
}
