/*
 * Click handler for the article page. When the multi-process "isLogined" preference is true it
 * just closes the page; otherwise it starts ClientConfigTask5, which fetches client config before
 * logging in.
 */
package com.hd.jzbclientofandroid;

import android.content.Context;
import android.view.View;

// 已登录时关闭页面，未登录时先获取客户端配置再自动登录
class ArticleContentClickListener implements android.view.View.OnClickListener {
	final ArticleContentActivity activity;

	ArticleContentClickListener(ArticleContentActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A missing preference reads as false, so a fresh install takes the login path.
		Boolean loggedIn = activity.getSharedPreferences("isLogined",
				Context.MODE_MULTI_PROCESS).getBoolean("isLogined", false);
		if (loggedIn) {
			activity.finish();
		} else {
			ClientConfigTask5 clientConfigTask = new ClientConfigTask5(activity);
			clientConfigTask.execute();
		}
	}

}
