/*
 * Finish button on the order detail screen. It also just finishes the activity.
 */
package com.hd.jzbclientofandroid;

import android.view.View;

class OrderContentFinishListener implements View.OnClickListener {
	final MyOrderServiceContentActivity activity;

	OrderContentFinishListener(final MyOrderServiceContentActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		this.activity.finish();
	}
}
