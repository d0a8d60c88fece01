/*
 * On each click, passes the fixed URL to ActionRouter and starts the resulting intent unless the
 * route code is 1.
 */
package com.hd.jzbclientofandroid.view.main;

import android.content.Intent;
import android.view.View;

import service.ActionRouter;

/* 服务链接点击监听 */
class UrlClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		int code = ActionRouter.route(intent, url, activity);
		
		if (code != 1) {
			activity.startActivity(intent);
		}
	}
	
	private ServiceActivity activity;
	private String url;
	
	UrlClickListener(ServiceActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}
}
