/*
 * Handles the login button. If the isLogined preference is true, it clears the image memory cache
 * and closes the screen. Otherwise it starts ClientConfigTask3 to log in automatically.
 */
package com.hd.jzbclientofandroid;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.View.OnClickListener;

//登录button监听
class LoginButtonListener implements OnClickListener{
	final MerchantsByTypeActivity activity;

    LoginButtonListener(MerchantsByTypeActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		
		SharedPreferences preferences = activity.getSharedPreferences("isLogined",Context.MODE_MULTI_PROCESS); 
		Boolean isLogined = Boolean.valueOf(preferences
				.getBoolean("isLogined", false));
		if(isLogined){
			activity.imageLoader.clearMemoryCache();
			activity.finish();
		}else{
			
			//读取到登录信息，直接登录
			new ClientConfigTask3(activity).execute();//自动登录
			
		}
	}

}
