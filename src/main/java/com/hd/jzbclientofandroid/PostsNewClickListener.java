/*
 * Opens the posting screen from the posts list; the list is not finished, so it stays underneath
 * on the back stack.
 */
package com.hd.jzbclientofandroid;

import android.content.Intent;
import android.view.View;

/**
 * 发表话题按钮
 */
class PostsNewClickListener implements View.OnClickListener {
	
	final PostsActivity activity ;
	
	PostsNewClickListener(PostsActivity activity) {
		this.activity = activity ;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, PostingActivity.class);
		activity.startActivity(intent);
	}

}
