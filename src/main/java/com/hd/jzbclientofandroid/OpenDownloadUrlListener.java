/*
 * On click, calls loadClientConfig on the activity. It then opens
 * AppState.htmlPageUrls.resetPswPage with an ACTION_VIEW intent.
 */
package com.hd.jzbclientofandroid;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import service.AppState;

class OpenDownloadUrlListener implements View.OnClickListener {
	final PersonCenterActivity activity;

	OpenDownloadUrlListener(final PersonCenterActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// This runs before the page URL is read on the next line.
		this.activity.loadClientConfig();
		Uri uri = Uri.parse(AppState.htmlPageUrls.resetPswPage);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		this.activity.startActivity(intent);
	}
}
