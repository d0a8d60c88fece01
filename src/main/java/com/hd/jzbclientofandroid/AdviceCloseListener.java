/*
 * Click listener that closes the AdviceActivity it was built with by calling finish on it.
 */
package com.hd.jzbclientofandroid;

import android.view.View;

class AdviceCloseListener implements View.OnClickListener
{
	AdviceActivity activity;

	AdviceCloseListener(AdviceActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		activity.finish();
	}
}
