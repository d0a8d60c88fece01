/*
 * Click listener that closes the reply screen by finishing the ReplyActivity it was built with.
 */
package com.hd.jzbclientofandroid;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {

	final ReplyActivity activity;

	BackClickListener2(ReplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
