/*
 * Handles the user-info response. It dismisses the progress first. On retCode 0 it saves the raw
 * text under userFullInfo, updates AppConfig.instance when parsing gives a non-null result, and
 * binds AppConfig.instance to the screen. On code 1 it shows the server message, and other codes
 * show nothing.
 */
package com.hd.jzbclientofandroid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import model.AppConfig;
import app.parse.UserInfoParser;

class PersonInfoHandler extends Handler {
	final PersonCenterActivity activity;

	PersonInfoHandler(final PersonCenterActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		// 关闭progress
		this.activity.progress.dismiss();

		if (this.activity.requestResult.getRetCode() == 0) {

			// 存储用户信息
			SharedPreferences settings = this.activity.getSharedPreferences(
					"userFullInfo", Context.MODE_MULTI_PROCESS);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("userInfo",
					this.activity.requestResult.getRetObjs());
			// The raw text is saved before parsing, so it is stored even when parsing returns
			// null.
			editor.commit();

			// The text is parsed twice: once for the null test and once for the assignment. When
			// parsing gives null, AppConfig.instance keeps its previous value, and that value is
			// still bound below.
			if (UserInfoParser.parse(this.activity.requestResult
					.getRetObjs()) != null) {
				AppConfig.instance = UserInfoParser.parse(this.activity.requestResult
						.getRetObjs());
			}

			// 解析好放进去，刷新界面
			this.activity.bindUserInfo(AppConfig.instance);
		} else if (this.activity.requestResult.getRetCode() == 1) {
			Toast toast = Toast.makeText(this.activity.getApplicationContext(),
					this.activity.requestResult.getRetMsg(), Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}
}
