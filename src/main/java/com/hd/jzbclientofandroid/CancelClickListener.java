/*
 * Click listener that cancels registration by finishing the RegistrationActivty passed to its
 * constructor.
 */
package com.hd.jzbclientofandroid;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

	final RegistrationActivty activity;

	CancelClickListener(RegistrationActivty activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
