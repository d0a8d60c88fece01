/*
 * Close button on the order detail screen. It just finishes the activity.
 */
package com.hd.jzbclientofandroid;

import android.view.View;

class OrderContentCloseListener implements View.OnClickListener {
	final MyOrderServiceContentActivity activity;

	OrderContentCloseListener(final MyOrderServiceContentActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		this.activity.finish();
	}
}
