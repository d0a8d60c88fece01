/*
 * On click, this creates a ProgressHelper on the activity and then starts a CancelOrderThread for
 * it. Any exception from either step is swallowed.
 */
package com.hd.jzbclientofandroid;

import android.view.View;

import service.ProgressHelper;

class CancelOrderClickListener implements View.OnClickListener {
	final MyOrderServiceContentActivity activity;

	CancelOrderClickListener(final MyOrderServiceContentActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		try {
			// The loader is set before the thread starts, so it already exists by the time the
			// request finishes.
			this.activity.loader = new ProgressHelper(this.activity);
		
			new CancelOrderThread(this.activity, this.activity).start();
		} catch (Exception ex) {
		}
	}
}
