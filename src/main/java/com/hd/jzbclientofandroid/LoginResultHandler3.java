/*
 * Handles the reply to the automatic login on the posts screen. It dismisses the login progress,
 * then branches on loginResult's code. Code 0 records the login flag, caches and parses the user
 * info and opens MainActivity. Code 1 shows the bad-credentials toast, and any other code shows
 * the network-error toast. Every branch finishes the posts activity.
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

class LoginResultHandler3 extends Handler
{
	final PostsActivity activity;
	LoginResultHandler3(PostsActivity activity)
	{
		this.activity=activity;
	}

		public void handleMessage(Message msg)
		{
            // loginResult must already be set by the login thread before this message arrives,
            // since it is read right after.
            activity.loginProgress.dismiss();
			
			// The flag and user info are committed before MainActivity starts, so that screen and
			// later checks of isLogined see the login.
			if(activity.loginResult.getRetCode() == 0)
			{
				//记录登录信息
				SharedPreferences loginFlagPrefs = activity.getSharedPreferences("isLogined",Context.MODE_MULTI_PROCESS);
				SharedPreferences.Editor editor = loginFlagPrefs.edit();
				editor.putBoolean("isLogined", true);
				editor.commit();
				
				//保存登录成功后所获取到的用户信息
				SharedPreferences loginInfoPrefs = activity.getSharedPreferences("loginSuccess",Context.MODE_MULTI_PROCESS);
				SharedPreferences.Editor loginInfoEditor = loginInfoPrefs.edit();
				loginInfoEditor.putString("userLoginInfo", activity.loginResult.getRetObjs());
				loginInfoEditor.commit();
				
				//解析登录信息
				AppConfig.instance = UserInfoParser.parse(activity.loginResult.getRetObjs());
				
				//登录成功后，跳转页面到主页
				Intent intent = new Intent();
				intent.putExtra("userID", AppConfig.instance.getUserId()+"");
				intent.putExtra("isUpdate", "false");
				intent.setClass(activity, MainActivity.class);
				activity.startActivity(intent);

				activity.finish();
			}
			else if(activity.loginResult.getRetCode() == 1)
			{
				Toast toast = Toast.makeText(activity.getApplicationContext(),"用户名不存在或密码不正确",Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
								
				activity.finish();
			}
			else
			{
				Toast toast = Toast.makeText(activity.getApplicationContext(), "网络异常，请检查网络后，再尝试打开！", Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				
				activity.finish();
			}
		}
}
