/*
 * On click, creates the progress helper on the activity and then starts ProprietorUpdateThread for
 * it. Any exception is swallowed.
 */
package com.hd.jzbclientofandroid;

import android.view.View;

import service.ProgressHelper;

class PersonModifySubmitListener implements View.OnClickListener {
	final PersonModifyActivity activity;

	PersonModifySubmitListener(final PersonModifyActivity activity) {
		this.activity = activity;
	}


	public void onClick(View v) {
		try {
			// The progress helper is set before the thread starts, so it already exists when the
			// update finishes.
			this.activity.progress = new ProgressHelper(this.activity);
			new ProprietorUpdateThread(this.activity, this.activity).start();
		} catch (Exception ex) {
		}
	}
}
