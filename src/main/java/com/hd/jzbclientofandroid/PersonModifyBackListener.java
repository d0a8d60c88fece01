/*
 * Back button of the profile edit screen. It finishes the activity.
 */
package com.hd.jzbclientofandroid;

import android.view.View;

class PersonModifyBackListener implements View.OnClickListener {
	final PersonModifyActivity activity;

	PersonModifyBackListener(final PersonModifyActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		this.activity.finish();
	}
}
