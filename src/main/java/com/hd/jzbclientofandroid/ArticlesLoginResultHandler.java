/*
 * Handles the login reply for the article list on the UI thread. Code 0 sets the multi-process
 * "isLogined" flag, keeps the raw reply, parses it into AppConfig.instance and opens MainActivity
 * with the user id. Code 1 shows a bad-credentials toast, and any other code shows a network-error
 * toast. Every branch finishes the list page, and the progress dialog is dismissed first.
 */
package com.hd.jzbclientofandroid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import app.parse.UserInfoParser;
import com.hd.jzbclientofandroid.view.main.MainActivity;
import model.AppConfig;

// 处理登录结果：成功则保存登录信息并进入主界面
class ArticlesLoginResultHandler extends Handler {
	final ArticlesActivity activity;

	ArticlesLoginResultHandler(ArticlesActivity articlesActivity) {
		this.activity = articlesActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.loginProgress.dismiss();
		if (activity.loginResult.getRetCode() == 0) {
			SharedPreferences loginPrefs = activity.getSharedPreferences(
					"isLogined", Context.MODE_MULTI_PROCESS);
			SharedPreferences.Editor loginEditor = loginPrefs.edit();
			loginEditor.putBoolean("isLogined", true);
			loginEditor.commit();
			SharedPreferences userPrefs = activity.getSharedPreferences(
					"loginSuccess", Context.MODE_PRIVATE);
			SharedPreferences.Editor userEditor = userPrefs.edit();
			userEditor.putString("userLoginInfo", activity.loginResult.getRetObjs());

			userEditor.commit();
			String userInfoJson = activity.loginResult.getRetObjs();
			// AppConfig.instance is replaced for the whole app; the intent below copies its user
			// id as a string extra.
			AppConfig.instance = UserInfoParser.parse(userInfoJson);

			Intent intent = new Intent();
			intent.putExtra("userID", ""
					+ AppConfig.instance.getUserId());
			// isUpdate is passed as the string "false", not as a boolean extra.
			intent.putExtra("isUpdate", "false");
			intent.setClass(activity, MainActivity.class);
			activity.startActivity(intent);
			activity.finish();
		} else if (activity.loginResult.getRetCode() == 1) {
			Toast toast = Toast.makeText(activity.getApplicationContext(),
					"用户名不存在或密码不正确", Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			activity.finish();
		} else {
			Toast toast = Toast
					.makeText(activity.getApplicationContext(),
							"网络异常，请检查网络后，再尝试打开！",
							Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			activity.finish();
		}
	}

}
