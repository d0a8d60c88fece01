package com.hd.jzbclientofandroid;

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
		SharedPreferences sharedPreferences = activity.getSharedPreferences("isLogined",4);
		if (Boolean.valueOf(sharedPreferences.getBoolean("isLogined", false)).booleanValue())
		{
			activity.imageLoader.clearMemoryCache();
			activity.finish();
		}
		else
		{
			new ClientConfigTask2(activity).execute(new Void[0]);
		}
	}
}
