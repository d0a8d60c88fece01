/*
 * Chrome client that shows the activity's progress bar while a page loads and hides it once
 * progress reaches 100.
 */
package com.hd.jzbclientofandroid;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebProgressChromeClient extends WebChromeClient { // 辅助Webview处理Javascript的对话框,控制视窗等

	final WebActivity activity;

	WebProgressChromeClient(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// Every update shows the bar again, so a new load after completion makes it visible until
		// it also reaches 100.
		activity.progressBar.setVisibility(View.VISIBLE);
		if (newProgress == 100) {
			// 网页加载完成
			activity.progressBar.setVisibility(View.GONE);
		}
		super.onProgressChanged(view, newProgress);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
	}
}
