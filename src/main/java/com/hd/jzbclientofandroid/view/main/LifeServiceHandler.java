/*
 * After the life service request, closes the progress dialog. On code 0 it caches the raw payload
 * under lifeSvcIndexPageData and shows the banner columns parsed from its clumns array. Code 1
 * shows the server message as a short centered toast; any other code only closes the dialog.
 */
package com.hd.jzbclientofandroid.view.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

import app.parse.ColumnListParser;

/** 处理获取生活服务消息 */
class LifeServiceHandler extends Handler {

	@Override
	public void handleMessage(Message msg) {
		activity.progress.dismiss();
		if (activity.lifeServiceResult.getRetCode() == 0) {
			/* 将获取到的信息存入本地 */
			SharedPreferences sharedPreferences= 
					activity.getSharedPreferences("getLifeSvcIndexPageData", Context.MODE_MULTI_PROCESS); 
			
			/* 设置要存储的键值对 */
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString("lifeSvcIndexPageData", activity.lifeServiceResult.getRetObjs());
			// Saved before parsing, so even a payload that fails to parse is stored.
			editor.commit();
			
			/* 解析获取到的服务对象串 */
			JSONParser parser = new JSONParser();
			JSONObject obj = null;
			try {
				obj = (JSONObject) parser.parse(activity.lifeServiceResult.getRetObjs());
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// Both checks guard the parse: a failed parse leaves obj null, and a payload without
			// clumns shows nothing rather than failing the cast.
			if (obj != null && obj.get("clumns") != null) {
				ArrayList columns = 
						ColumnListParser.parseList((JSONArray) obj.get("clumns"));
				
				/* 显示生活服务的宣传信息 */
				activity.showBannerItems(columns);
			}
			
		} else if (activity.lifeServiceResult.getRetCode() == 1) {
			Toast toast = Toast.makeText(activity.getApplicationContext(),
					activity.lifeServiceResult.getRetMsg(), Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}
	
	private ServiceActivity activity;
	
	LifeServiceHandler(ServiceActivity activity) {
		this.activity = activity;
	}
}
