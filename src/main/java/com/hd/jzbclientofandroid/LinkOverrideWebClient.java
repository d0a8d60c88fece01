/*
 * WebView client that keeps link navigation inside the same WebView.
 */
package com.hd.jzbclientofandroid;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class LinkOverrideWebClient extends WebViewClient { // 用来应对各种通知事件

	final WebActivity activity;

	LinkOverrideWebClient(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the URL here and returning true stops the system from handing the link to
		// another app.
		view.loadUrl(url);
		return true;
	}

}
