/*
 * Click listener for the posting screen whose onClick does nothing, so clicks on a view using it
 * have no effect.
 */
package com.hd.jzbclientofandroid;

import android.view.View;

/**
 * 空操作
 */
class PostingNoopClickListener implements View.OnClickListener {

	final PostingActivity activity ;
	
	PostingNoopClickListener(PostingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {

	}

}
