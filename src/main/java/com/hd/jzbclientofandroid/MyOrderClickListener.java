/*
 * Click handler that opens MyOrderServicesActivity from the property-services screen, leaving the
 * current screen open underneath.
 */
package com.hd.jzbclientofandroid;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class MyOrderClickListener implements OnClickListener
{
	final PropertyServicesActivity activity;
	MyOrderClickListener(PropertyServicesActivity activity)
	{
		this.activity=activity;
	}

		public void onClick(View view)
		{
			Intent intent = new Intent();
			intent.setClass(activity,MyOrderServicesActivity.class);
			activity.startActivity(intent);
		}
}
