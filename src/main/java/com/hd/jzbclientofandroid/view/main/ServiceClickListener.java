/*
 * On click, lets ActionRouter fill an Intent from url and starts it. A route code of 1 also
 * finishes the current activity; other codes keep it open.
 */
package com.hd.jzbclientofandroid.view.main;

import android.content.Intent;
import android.view.View;

import service.ActionRouter;

class ServiceClickListener implements View.OnClickListener {
	
	final InteractionActivity activity;
	final String url;

	ServiceClickListener(InteractionActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		int code = ActionRouter.route(intent, url, activity);
		activity.startActivity(intent);
		if (code == 1) {
			activity.finish();
		}
	}
}
