/*
 * On click, opens PersonModifyActivity for a result with request code 5.
 */
package com.hd.jzbclientofandroid;

import android.content.Intent;
import android.view.View;

class PersonModifyOpenListener implements View.OnClickListener {
	final PersonCenterActivity activity;

	PersonModifyOpenListener(final PersonCenterActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(this.activity, PersonModifyActivity.class);
		this.activity.startActivityForResult(intent, 5);
	}
}
