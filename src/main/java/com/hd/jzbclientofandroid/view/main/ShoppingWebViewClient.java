/*
 * Keeps every link inside the WebView by loading the URL into the same view and returning true, so
 * no other app is asked to open it.
 */
package com.hd.jzbclientofandroid.view.main;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ShoppingWebViewClient extends WebViewClient {
	
	final OnlineShoppingMallActivity activity;

	ShoppingWebViewClient(OnlineShoppingMallActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
