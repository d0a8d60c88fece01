/*
 * Close button handler that clears the activity's image loader memory cache and then finishes
 * MerchantDetailActivity.
 */
package com.hd.jzbclientofandroid;

import android.view.View;

class MerchantCloseListener implements View.OnClickListener
{
	MerchantDetailActivity activity;

	MerchantCloseListener(MerchantDetailActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		this.activity.imageLoader.clearMemoryCache();
		this.activity.finish();
	}
}
