/*
 * Fetches and applies the client configuration for WebActivity, then hands off to SavedLoginThread
 * to log in with stored credentials. onPreExecute creates loginProgress. The background step sends
 * getClientConfig, saves the session id and, on code 0, caches and applies the config.
 * onPostExecute then starts the login thread, or it dismisses the progress and finishes the
 * activity.
 */
package com.hd.jzbclientofandroid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.util.HashMap;
import java.util.Map;

import app.parse.ClientConfigParser;
import service.ProgressHelper;
import service.RequestResult;
import service.UserSession;

class WebConfigTask extends AsyncTask<Void, Integer, Integer> {

	final WebActivity activity;

	WebConfigTask(final WebActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Integer doInBackground(Void... params) {

		try {
			model.ImageUrls request = new model.ImageUrls(); // 接口参数

			Map<String, String> map = new HashMap<String, String>();

			map.put("cmd", "getClientConfig");
			map.put("termType", "121");

			request.setParams(map);

			activity.loginResult = new RequestResult(request);

			SharedPreferences sessionPrefs = activity.getSharedPreferences("sessionId",
					Context.MODE_MULTI_PROCESS);
			SharedPreferences.Editor sessionEditor = sessionPrefs.edit();
			sessionEditor.putString("sessionId", UserSession.sessionId);
			sessionEditor.commit();

			// 判断信息是否正确
			if (activity.loginResult.getRetCode() == 0) {
				SharedPreferences configPrefs = activity.getSharedPreferences(
						"clientConfigService", Context.MODE_MULTI_PROCESS);
				// 存一个对象
				SharedPreferences.Editor configEditor = configPrefs.edit();
				configEditor.putString("clientConfig", activity.loginResult.getRetObjs());
				configEditor.commit();

				ClientConfigParser.apply(activity.loginResult.getRetObjs());
				return 0;
			} else {
				return 1;
			}
		} catch (Exception e) {
			// Exceptions, including failures while applying the config, report failure code 1.
			return 1;
		}

	}

	/**
	 * loginProgress must exist before the login result arrives, because WebLoginResultHandler
	 * dismisses it first.
	 */
	protected void onPreExecute() { // 在执行doInBackground方法之前执行。

		activity.loginProgress = new ProgressHelper(activity);
		super.onPreExecute();
	}

	@Override
	protected void onPostExecute(Integer result) {

		if (result == 0) {
			try {
				SavedLoginThread savedLoginThread = new SavedLoginThread(
						activity, activity);
				savedLoginThread.start();
			} catch (Exception e) {
			}

		} else {
			// Code 1 lands here whether it came from a bad return code or from an exception, and
			// the screen closes.
			activity.loginProgress.dismiss();
			activity.finish();
		}

		super.onPostExecute(result);
	}

}
