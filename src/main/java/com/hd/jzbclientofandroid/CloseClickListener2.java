/*
 * Another click listener that finishes the ReplyActivity it holds, which closes the reply screen
 * on click.
 */
package com.hd.jzbclientofandroid;

import android.view.View;

class CloseClickListener2 implements View.OnClickListener {

	final ReplyActivity activity;

	CloseClickListener2(ReplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
