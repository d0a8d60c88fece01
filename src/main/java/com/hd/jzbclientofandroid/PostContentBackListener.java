/*
 * Back button of the post screen. A logged-in user leaves after the image loader's memory cache is
 * cleared. A user not marked as logged in first gets the config-and-login chain of
 * ClientConfigTask4.
 */
package com.hd.jzbclientofandroid;

import android.content.SharedPreferences;
import android.view.View;

/** 返回按钮点击监听器 */
class PostContentBackListener implements View.OnClickListener {
	
	final PostContentActivity activity ;
	
	PostContentBackListener(PostContentActivity activity) {
		this.activity = activity ;
	}
	
	@Override
	public void onClick(View v) {
		SharedPreferences preferences = activity.getSharedPreferences("isLogined",
				activity.MODE_MULTI_PROCESS);
        // A missing isLogined key counts as not logged in.
        Boolean loggedIn = Boolean.valueOf(preferences.getBoolean("isLogined", false));
        
        if (loggedIn) {
        	activity.imageLoader.clearMemoryCache();
        	activity.finish() ;
		} 
        else  {
			// 登录后台
        	new ClientConfigTask4(activity).execute();
		} 

	}
	
}
