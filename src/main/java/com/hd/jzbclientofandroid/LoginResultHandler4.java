/*
 * Handles the automatic login result that LoginThread4 stores in StartActivity.requestResult. Code
 * 0 saves the raw user payload, parses it into AppConfig.instance and starts SplashToMainThread to
 * open the main screen. Code 1 shows a credential error and sends the user to LoginActivity with
 * the update flag. Any other code shows a network error, and the screen stays.
 */
package com.hd.jzbclientofandroid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import model.AppConfig;
import app.parse.UserInfoParser;

class LoginResultHandler4 extends Handler {

	final StartActivity activity;

	LoginResultHandler4(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.requestResult.getRetCode() == 0) {
			SharedPreferences loginInfoPrefs = activity.getSharedPreferences(
					"loginSuccess", Context.MODE_MULTI_PROCESS);
			SharedPreferences.Editor loginInfoEditor = loginInfoPrefs.edit();
			loginInfoEditor.putString("userLoginInfo", activity.requestResult.getRetObjs());
			loginInfoEditor.commit();

			// AppConfig.instance must be set before SplashToMainThread runs, because that thread
			// reads the user id from it.
			AppConfig.instance = UserInfoParser.parse(activity.requestResult
					.getRetObjs());

			SplashToMainThread thread = new SplashToMainThread(this);
			thread.start();
		} else if (activity.requestResult.getRetCode() == 1) {
			Toast toast = Toast.makeText(activity.getApplicationContext(),
					"用户名不存在或密码不正确", Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			Intent intent = new Intent();
			intent.setClass(activity, LoginActivity.class);
			intent.putExtra("isUpdate", activity.updateFlag);
			activity.startActivity(intent);
			activity.finish();

		} else {
			Toast toast = Toast.makeText(activity.getApplicationContext(),
					"网络异常，请检查网络后，再尝试打开！", Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}
}
