/*
 * Shows the mall's progress bar while a page loads and hides it when progress reaches 100.
 */
package com.hd.jzbclientofandroid.view.main;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 网上商城，显示加载进度
 * @see WebChromeClient
 */
class ShoppingWebChromeClient extends WebChromeClient {
	
	final OnlineShoppingMallActivity activity;

	ShoppingWebChromeClient(OnlineShoppingMallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// The bar is made visible on every update, so a new load after 100 shows it again; only
		// exactly 100 hides it.
		activity.progressBar.setVisibility(View.VISIBLE);
		if (newProgress == 100) {
			activity.progressBar.setVisibility(View.GONE);
		}
		super.onProgressChanged(view, newProgress);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
	}
}
