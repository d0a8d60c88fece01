/*
 * Performs the logout after it is confirmed. It marks the personal-center result as OK,
 * unregisters push, clears the stored login flag and password, then opens LoginActivity and closes
 * the personal center.
 */
package com.hd.jzbclientofandroid;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.tencent.android.tpush.XGPushManager;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
	final LogoutClickListener owner;

	LogoutConfirmListener(final LogoutClickListener owner) {
		this.owner = owner;
	}

	/**
	 * Sets RESULT_OK, unregisters push, clears the login flag and password, then opens
	 * login and closes this screen.
	 */
	public void onClick(DialogInterface dialog, int id) {
		// 关闭个人中心界面
		this.owner.activity.setResult(Activity.RESULT_OK);
		
		//取消推送服务
		XGPushManager.unregisterPush(this.owner.activity); 
		
		SharedPreferences preferences = this.owner.activity.getSharedPreferences("name&password",
				Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor editor = preferences.edit();
		// Only the flag and the password are cleared. The username stays in name&password, which
		// is the same store AutoLoginThread2 reads.
		editor.putBoolean("isLogined", false);
		editor.putString("password", "");
		// commit writes synchronously, so the cleared values are saved before the login screen
		// starts.
		editor.commit();

		Intent intent = new Intent();
		intent.setClass(this.owner.activity, LoginActivity.class);
		this.owner.activity.startActivity(intent);
		
		// The personal center is finished after the login screen is started, so its RESULT_OK
		// reaches the screen that opened it.
		this.owner.activity.finish();
	}
}
