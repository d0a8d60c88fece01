/*
 * Acts on the auto-login reply stored in loginResult, first dismissing loginLoader. Return code 0
 * sets isLogined to true and saves the raw reply. It then parses the reply into AppConfig.instance
 * and opens MainActivity. Code 1 and every other code each show their own fixed message in a long,
 * centered toast. All three branches finish the activity.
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

import com.hd.jzbclientofandroid.view.main.MainActivity;

import app.parse.UserInfoParser;
import model.AppConfig;

//自动登录handle
class MerchantsLoginHandler extends Handler{
	final MerchantsActivity activity;

    MerchantsLoginHandler(MerchantsActivity activity) {
        this.activity = activity;
    }
	@Override
    public void handleMessage(Message msg) {    
		//设置进度条消失
		activity.loginLoader.dismiss();
		//判断登录结果
        if(activity.loginResult.getRetCode()==0){
        	//设置登录状态为true
        	SharedPreferences loginState = activity.getSharedPreferences("isLogined",Context.MODE_MULTI_PROCESS); 
			Editor loginStateEditor = loginState.edit();
			// LoginButtonListener reads this flag to decide between closing the screen and logging
			// in again.
			loginStateEditor.putBoolean("isLogined", true); 
			loginStateEditor.commit();
			//保存登录信息
			SharedPreferences loginInfo = activity.getSharedPreferences("loginSuccess",Context.MODE_MULTI_PROCESS); 
			Editor loginInfoEditor = loginInfo.edit();
			// The raw reply text is kept under userLoginInfo in the loginSuccess preferences.
			loginInfoEditor.putString("userLoginInfo", activity.loginResult.getRetObjs());
			loginInfoEditor.commit();	
			//解析用户信息
			AppConfig.instance = UserInfoParser.parse(activity.loginResult.getRetObjs());
			//页面跳转
			Intent intent = new Intent();
			// The user id comes from the reply parsed just above, so parsing must finish before
			// the intent is built.
			intent.putExtra("userID", AppConfig.instance.getUserId()+"");
			// isUpdate is sent as the text false, not as a boolean extra.
			intent.putExtra("isUpdate", "false");
			intent.setClass(activity, MainActivity.class);
			activity.startActivity(intent);	
			// Finishing removes this screen from the back stack, so going back does not return to
			// it.
			activity.finish();
			
        }else if(activity.loginResult.getRetCode() == 1){
			// Code 1 gets its own fixed message, separate from the one used for all other
			// failures.
			Toast toast = Toast.makeText(
					activity.getApplicationContext(),"\u7528\u6237\u540d\u4e0d\u5b58\u5728\u6216\u5bc6\u7801\u4e0d\u6b63\u786e",
					Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			activity.finish();
		}else{
			// Any code other than 0 or 1 gets the second fixed message.
			Toast toast = Toast.makeText(
					activity.getApplicationContext(),"\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\uff0c\u518d\u5c1d\u8bd5\u6253\u5f00\uff01",
					Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			activity.finish();
		}
        
        
    }  
	
	
	
	
	
}
