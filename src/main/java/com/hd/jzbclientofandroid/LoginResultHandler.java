/*
 * Main-thread handler for the reply that LoginThread stores in activity.requestResult; it
 * dismisses the progress first. On return code 0 it records the login flag and user info in
 * preferences, parses the user into AppConfig.instance, saves the typed credentials and opens
 * MainActivity. On code 1 it shows a toast saying the user does not exist or the password is
 * wrong.
 */
package com.hd.jzbclientofandroid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import com.hd.jzbclientofandroid.view.main.MainActivity;

import app.parse.UserInfoParser;
import model.AppConfig;

class LoginResultHandler extends Handler
{
	LoginActivity activity;

	LoginResultHandler(LoginActivity activity)
	{
		this.activity = activity;
	}

	public void handleMessage(Message message)
	{
		activity.progress.dismiss();
		if (activity.requestResult.getRetCode() == 0)
		{
			SharedPreferences.Editor loginFlagEditor = activity.getSharedPreferences("isLogined", Context.MODE_MULTI_PROCESS).edit();
			loginFlagEditor.putBoolean("isLogined", true);
			loginFlagEditor.commit();

			SharedPreferences.Editor loginInfoEditor = activity.getSharedPreferences("loginSuccess", Context.MODE_MULTI_PROCESS).edit();
			loginInfoEditor.putString("userLoginInfo", activity.requestResult.getRetObjs());
			loginInfoEditor.commit();
			// AppConfig.instance must be set before the intent is built, because its user id
			// becomes the userID extra.
			AppConfig.instance = UserInfoParser.parse(activity.requestResult.getRetObjs());

			LoginActivity.saveCredentials(activity, activity.usernameInput.getText().toString(), activity.passwordInput.getText().toString());

			Intent intent = new Intent();
			intent.putExtra("userID", "" + AppConfig.instance.getUserId());
			intent.setClass(activity, MainActivity.class);
			activity.startActivity(intent);
			// Finishing removes the login screen, so Back from MainActivity does not return to it.
			activity.finish();
		}
		else if (activity.requestResult.getRetCode() == 1)
		{
			Toast toast = Toast.makeText(activity.getApplicationContext(), "用户名不存在或密码不正确", Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}
}
