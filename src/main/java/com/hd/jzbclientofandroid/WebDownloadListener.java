/*
 * Passes every download started in WebActivity's web view to the system as an ACTION_VIEW intent
 * for its URL; the other arguments are ignored.
 */
package com.hd.jzbclientofandroid;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/** 网页中的下载链接交给系统打开 */
class WebDownloadListener implements DownloadListener {
	final WebActivity activity;

	WebDownloadListener(WebActivity activity) {
		this.activity = activity;
	}

	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		activity.startActivity(intent);
	}
}
