/*
 * Click handler on the advice screen that opens the advice publishing screen and starts it for a
 * result under request code 6.
 */
package com.hd.jzbclientofandroid;

import android.content.Intent;
import android.view.View;

class AdvicePublishClickListener implements View.OnClickListener
{
	final AdviceActivity activity;
	
	AdvicePublishClickListener(AdviceActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent();
		intent.setClass(activity, AdvicePublishActivity.class);
		activity.startActivityForResult(intent,6);
	}
}
