/*
 * Finishes the posting activity on click, leaving without submitting anything.
 */
package com.hd.jzbclientofandroid;

import android.view.View;

/**
 * 关闭当前的视图
 */
class PostingCloseClickListener implements View.OnClickListener {
	
	final PostingActivity activity ;
	
	PostingCloseClickListener(PostingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
