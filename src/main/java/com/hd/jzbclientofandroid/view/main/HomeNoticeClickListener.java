/*
 * Opens the notice given at construction in the article screen, passing its id as the articleId
 * extra.
 */
package com.hd.jzbclientofandroid.view.main;

import android.content.Intent;
import android.view.View;

import com.hd.jzbclientofandroid.ArticleContentActivity;

import model.Session;

class HomeNoticeClickListener implements View.OnClickListener {
	
	private Session session;
	private HomeActivity activity;
	
	HomeNoticeClickListener(HomeActivity activity, Session session) {
		this.activity = activity;
		this.session = session;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
    	intent.setClass(activity, ArticleContentActivity.class);
		// Concatenating with "" sends the id as a String, e.g. an id of 12 arrives as "12".
		intent.putExtra("articleId", "" + session.getId());
		activity.startActivity(intent);
	}
}
