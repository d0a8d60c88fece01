/*
 * Startup task for the start screen. In the background it fetches the client configuration, saves
 * the session id, caches and applies the config, flags an available update and records success as
 * netWork in the caller's map. On the UI thread it then starts LoginThread4 with that map when
 * isLogined is true, or starts LoginDoneThread to go to the login screen. If there is no network
 * it shows an error toast instead.
 */
package com.hd.jzbclientofandroid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.Gravity;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import app.parse.ClientConfigParser;
import service.AppState;
import service.RequestResult;
import service.UserSession;

class StartupConfigTask extends AsyncTask<HashMap, Integer, HashMap> {

	final StartActivity activity;

	StartupConfigTask(StartActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected HashMap doInBackground(HashMap... params) {
		try {

			model.ImageUrls request = new model.ImageUrls();

			// 接口参数
			Map<String, String> requestParams = new HashMap<String, String>();
			requestParams.put("cmd", "getClientConfig");
			requestParams.put("termType", "121");
			request.setParams(requestParams);

			activity.requestResult = new RequestResult(request);
			// 保存会话id在安卓本地
			SharedPreferences pref = activity.getSharedPreferences("sessionId",
					Context.MODE_MULTI_PROCESS);
			SharedPreferences.Editor sessionIdEdit = pref.edit();
			sessionIdEdit.putString("sessionId", UserSession.sessionId);
			sessionIdEdit.commit();

			// 判断信息是否正确
			if (activity.requestResult.getRetCode() == 0) {

				SharedPreferences configPrefs = activity.getSharedPreferences(
						"clientConfigService", Context.MODE_MULTI_PROCESS);
				// 存一个对象
				SharedPreferences.Editor configEditor = configPrefs.edit();
				configEditor.putString("clientConfig", activity.requestResult.getRetObjs());
				configEditor.commit();

				ClientConfigParser.apply(activity.requestResult.getRetObjs());
				// updateFlag becomes yes when the running version is lower, for example 3 against
				// 4. An equal or higher version leaves the flag unchanged.
				if (AppState.clientVersion < AppState.latestVersion) {

					// 如果不一致更新UI或提示，用isUpdate 这作为一个参数名称传递到home页面判断是否更新版本
					activity.updateFlag = "yes";
				}
				params[0].put("netWork", true);
			} else {
				params[0].put("netWork", false);
			}
		} catch (Exception e) {
			// Any exception during fetching or applying counts as no network.
			params[0].put("netWork", false);
		}
		// The same map instance the caller passed in is returned to onPostExecute.
		return params[0];
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected void onPostExecute(HashMap result) {

		if (Boolean.parseBoolean(result.get("netWork").toString())) {
			// The caller's map must hold isLogined. On the auto-login path it must also hold
			// username and password for LoginThread4.
			if (Boolean.parseBoolean(result.get("isLogined").toString())) {
				try {
					LoginThread4 loginThread = new LoginThread4(activity,
							activity, result);
					loginThread.start();
				} catch (Exception e) {

				}
			} else {
				try {
					LoginDoneThread thread=new LoginDoneThread(activity, activity);
					thread.start();
				} catch (Exception e) {

				}
			}
		} else {
			Toast toast = Toast.makeText(activity.getApplicationContext(),
					"网络异常，请检查网络后，再尝试打开！", Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();

		}
		super.onPostExecute(result);
	}

}
