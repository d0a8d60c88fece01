/*
 * Click listener that closes the web screen by finishing its WebActivity.
 */
package com.hd.jzbclientofandroid;

import android.view.View;

class WebCloseClickListener implements View.OnClickListener {

	final WebActivity activity;

	WebCloseClickListener(WebActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.finish();
	}
}
