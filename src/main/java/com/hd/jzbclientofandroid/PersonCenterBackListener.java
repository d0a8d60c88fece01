/*
 * Back button of the personal center. It finishes the activity.
 */
package com.hd.jzbclientofandroid;

import android.view.View;

class PersonCenterBackListener implements View.OnClickListener {
	final PersonCenterActivity activity;

	PersonCenterBackListener(final PersonCenterActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		this.activity.finish();
	}
}
