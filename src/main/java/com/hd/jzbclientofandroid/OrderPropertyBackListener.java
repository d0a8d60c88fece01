/*
 * Back button of the booking screen. It finishes the activity.
 */
package com.hd.jzbclientofandroid;

import android.view.View;

class OrderPropertyBackListener implements View.OnClickListener {
	final OrderPropertyServiceActivity activity;

	OrderPropertyBackListener(final OrderPropertyServiceActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		this.activity.finish();
	}
}
