package com.hd.jzbclientofandroid;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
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
		activity.loader.dismiss();
		if (activity.sessionHelper.getRetCode() == 0)
		{
			SharedPreferences.Editor loginFlagEditor = activity.getSharedPreferences("isLogined",4).edit();
			loginFlagEditor.putBoolean("isLogined", true);
			loginFlagEditor.commit();

			SharedPreferences.Editor loginInfoEditor = activity.getSharedPreferences("loginSuccess",4).edit();
			loginInfoEditor.putString("userLoginInfo", activity.sessionHelper.getRetObjs());
			loginInfoEditor.commit();
			AppConfig.instance = UserInfoParser.parse(activity.sessionHelper.getRetObjs());

			LoginActivity.saveCredentials(activity, activity.usernameInput.getText().toString(), activity.passwordInput.getText().toString());

			Intent intent = new Intent();
			intent.putExtra("userID", "" + AppConfig.instance.getUserId());
			intent.setClass(activity, MainActivity.class);
			activity.startActivity(intent);
			activity.finish();
		}
		else if (activity.sessionHelper.getRetCode() == 1)
		{
			Toast toast = Toast.makeText(activity.getApplicationContext(), "用户名不存在或密码不正确", 1);
			toast.setGravity(17, 0, 0);
			toast.show();
		}
	}
}
