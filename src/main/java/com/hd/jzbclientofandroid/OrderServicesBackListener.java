/*
 * Back button of the order list. It finishes the activity.
 */
package com.hd.jzbclientofandroid;

import android.view.View;

class OrderServicesBackListener implements View.OnClickListener {
	final MyOrderServicesActivity activity;

	OrderServicesBackListener(final MyOrderServicesActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		this.activity.finish();
	}
}
