/*
 * Login button listener. If the private "isLogined" preference is true the list page closes;
 * otherwise a ClientConfigTask is started. A missing preference counts as not logged in.
 */
package com.hd.jzbclientofandroid;

import android.content.Context;
import android.view.View;

class ArticlesLoginClickListener implements android.view.View.OnClickListener {
	final ArticlesActivity activity;

	ArticlesLoginClickListener(ArticlesActivity activity) {
		super();
		this.activity = activity;
	}

	// 点击登陆
	@Override
	public void onClick(View v) {
		Boolean loggedIn = activity.getSharedPreferences("isLogined",
				Context.MODE_PRIVATE).getBoolean("isLogined", false);
		if (loggedIn) {
			activity.finish();
		} else {
			ClientConfigTask clientConfigTask = new ClientConfigTask(activity);
			clientConfigTask.execute();
		}
	}

}
