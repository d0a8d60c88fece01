/*
 * Turns the login reply that LoginThread3 left in the activity's loginResult into the next screen.
 * Code 0 marks the user as logged in, saves the raw reply, parses it into AppConfig.instance and
 * opens MainActivity. Code 1 and every other code show a centered toast. Each branch finishes the
 * activity.
 */
package com.hd.jzbclientofandroid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import app.parse.UserInfoParser;
import com.hd.jzbclientofandroid.view.main.MainActivity;
import model.AppConfig;

// 处理登录线程返回的结果
class LoginResultHandler2 extends Handler {
	final PostContentActivity activity ;
	
	LoginResultHandler2(PostContentActivity activity) {
		this.activity = activity ;
	}

	@Override
	public void handleMessage(Message msg) {
		// Closed first, so the progress disappears on every outcome.
		activity.loginProgress.dismiss(); 
		if (activity.loginResult.getRetCode() == 0) {// 返回码为0，登录成功
			// PostContentBackListener and PostsLoginClickListener read this isLogined flag to
			// decide whether a new login is needed.
			SharedPreferences loginFlagPrefs = activity.getSharedPreferences("isLogined", Context.MODE_MULTI_PROCESS);
			// 获取Editor对象
			Editor editor = loginFlagPrefs.edit();
			// 存入boolean类型的数据
			editor.putBoolean("isLogined", true);
			// 提交
			editor.commit();
			
			SharedPreferences loginInfoPrefs = activity.getSharedPreferences("loginSuccess",
					Context.MODE_MULTI_PROCESS);
			Editor loginInfoEditor = loginInfoPrefs.edit();
			loginInfoEditor.putString("userLoginInfo", activity.loginResult.getRetObjs());
			loginInfoEditor.commit();
			// AppConfig.instance must be set before the intent is built, because the userID extra
			// is read from it: a user id of 42 is sent as the string "42".
			AppConfig.instance = UserInfoParser.parseUserInfo(activity.loginResult.getRetObjs());
			Intent intent = new Intent();
			intent.putExtra("userID", ""+AppConfig.instance.getUserId());
			intent.putExtra("isUpdate", "false");
			intent.setClass(activity, MainActivity.class);
			activity.startActivity(intent);

			activity.finish();
		} 
		else if (activity.loginResult.getRetCode() == 1) { 
			  Toast toast = Toast.makeText(activity.getApplicationContext(), "用户名不存在或密码不正确", Toast.LENGTH_LONG);
			  toast.setGravity(Gravity.CENTER, 0, 0);
	          toast.show(); 
	          activity.finish() ;
	    } 
		else { 
			  Toast toast = Toast.makeText(activity.getApplicationContext(), "网络异常，请检查网络后，再尝试打开！", Toast.LENGTH_LONG);
			  toast.setGravity(Gravity.CENTER, 0, 0);
	          toast.show(); 
	          activity.finish() ;
	    } 
	}
}
