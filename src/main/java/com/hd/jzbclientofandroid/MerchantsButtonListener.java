/*
 * When the isLogined preference is true, it clears the image cache and closes MerchantsActivity;
 * otherwise it runs a new ClientConfigTask2.
 */
package com.hd.jzbclientofandroid;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class MerchantsButtonListener implements View.OnClickListener
{
	MerchantsActivity activity;

	MerchantsButtonListener(MerchantsActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		// MODE_MULTI_PROCESS matches the mode that LoginResultHandler uses when it writes this
		// flag.
		SharedPreferences sharedPreferences = activity.getSharedPreferences("isLogined",Context.MODE_MULTI_PROCESS);
		if (sharedPreferences.getBoolean("isLogined", false))
		{
			activity.imageLoader.clearMemoryCache();
			activity.finish();
		}
		else
		{
			new ClientConfigTask2(activity).execute();
		}
	}
}
