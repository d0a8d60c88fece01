/*
 * Opens the reply screen for the current post, passing its id as a string and the trimmed name
 * shown in nameText, and waits for a result with request code 6.
 */
package com.hd.jzbclientofandroid;

import android.content.Intent;
import android.view.View;

/** 回帖按钮点击监听器 */
class ReplyClickListener implements View.OnClickListener {
	
	final PostContentActivity activity ;
	
	ReplyClickListener(PostContentActivity activity) {
		this.activity = activity ;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, ReplyActivity.class);
		intent.putExtra("postId", "" + activity.postId);
		String postName = activity.nameText.getText().toString().trim() ;
		intent.putExtra("postName", postName);
		activity.startActivityForResult(intent,6);
	}
	
}
