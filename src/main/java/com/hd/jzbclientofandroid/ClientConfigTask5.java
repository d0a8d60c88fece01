/*
 * Fetches client config off the UI thread before auto-login on the article page. onPreExecute
 * creates loginProgress. doInBackground requests getClientConfig, saves the session id, and on
 * success caches and applies the config. onPostExecute then starts ArticleLoginThread on 0 or
 * closes the page on 1. The config reply is kept in activity.loginResult, which the login thread
 * later overwrites.
 */
package com.hd.jzbclientofandroid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.util.HashMap;
import java.util.Map;

import app.parse.ClientConfigParser;
import model.ImageUrls;
import service.ProgressHelper;
import service.RequestResult;
import service.UserSession;

// 异步获取定登陆信息
class ClientConfigTask5 extends
		AsyncTask<Void, Void, Integer> {
	final ArticleContentActivity activity;

	ClientConfigTask5(ArticleContentActivity activity) {
		super();
		this.activity = activity;
	}

	// 获取定制信息
	protected Integer fetchClientConfig(Void... voids) {
		try {
			ImageUrls request = new ImageUrls();
			Map<String, String> params = new HashMap<String, String>();
			params.put("cmd", "getClientConfig");
			params.put("termType", "121");
			request.setParams(params);
			activity.loginResult = new RequestResult(
					request);
			SharedPreferences sessionPrefs = activity
					.getSharedPreferences("sessionId",
							Context.MODE_MULTI_PROCESS);
			SharedPreferences.Editor sessionEditor = sessionPrefs.edit();
			// The session id is saved whatever the return code, so it is stored even when config
			// fails.
			sessionEditor.putString("sessionId",
					UserSession.sessionId);
			sessionEditor.commit();
			if (activity.loginResult.getRetCode() == 0) {
				SharedPreferences configPrefs = activity
						.getSharedPreferences(
								"clientConfigService",
								Context.MODE_MULTI_PROCESS);
				SharedPreferences.Editor configEditor = configPrefs.edit();
				configEditor.putString("clientConfig",
						activity.loginResult.getRetObjs());
				configEditor.commit();
				ClientConfigParser
						.apply(activity.loginResult.getRetObjs());
				return 0;
			} else {
				return 1;
			}
		} catch (Exception e) {
			// Any exception thrown while requesting, saving or applying the config reports 1,
			// which closes the page.
			return 1;
		}
	}

	protected void onConfigFetched(Integer result) {
		if (result == 0) {
			try {
				ArticleLoginThread articleLoginThread = new ArticleLoginThread(
						activity, activity);
				articleLoginThread.start();
			} catch (Exception e) {
			}
		} else {
			// On failure the dialog is dismissed here; on success it stays up until
			// ArticleLoginResultHandler dismisses it.
			activity.loginProgress.dismiss();
			activity.finish();
		}
		super.onPostExecute(result);
	}

	@Override
	protected Integer doInBackground(Void... params) {
		// 调用定登陆获取配置参数
		return fetchClientConfig(params);
	}

	@Override
	protected void onPostExecute(Integer result) {
		this.onConfigFetched(result);
	}

	@Override
	protected void onPreExecute() {
		// This runs on the UI thread before doInBackground. Both result paths rely on loginProgress
		// being set here.
		activity.loginProgress = new ProgressHelper(
				activity);
		super.onPreExecute();
	}

}
