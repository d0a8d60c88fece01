/*
 * Click handler on the property-services screen that checks the stored isLogined flag. When the
 * flag is absent or false, it starts PropertyConfigTask to load the config and log in; otherwise
 * it just finishes the activity.
 */
package com.hd.jzbclientofandroid;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.View.OnClickListener;

class LoginCheckClickListener implements OnClickListener
{
	final PropertyServicesActivity activity;
	LoginCheckClickListener(PropertyServicesActivity activity)
	{
		this.activity=activity;
	}

		public void onClick(View view)
		{
			//是否登陆
			SharedPreferences preferences = activity.getSharedPreferences("isLogined",Context.MODE_MULTI_PROCESS);
			Boolean isLogined = preferences.getBoolean("isLogined", false);
			
			//如果没有登陆，先登录
			if(!isLogined)
			{					
				new PropertyConfigTask(activity).execute(new Void[0]);  //异步任务，加载服务器配置信息
			}
			else
			{
				activity.finish();
			}
		}
}
