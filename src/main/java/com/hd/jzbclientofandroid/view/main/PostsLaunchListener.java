/*
 * Starts PostsActivity for the category of the tapped list item.
 */
package com.hd.jzbclientofandroid.view.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hd.jzbclientofandroid.PostsActivity;

/**
 * 点击列表项打开帖子页面
 * @see AdapterView.OnItemClickListener
 */
class PostsLaunchListener implements AdapterView.OnItemClickListener {
	
	final InteractionActivity activity;

	PostsLaunchListener(InteractionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,long id) {
		Intent intent = new Intent(); 
		intent.setClass(activity, PostsActivity.class); 
		// position indexes activity.chatIds, so chatIds must follow the adapter's order. The id is
		// passed as the string extra "category"; for example, 7 becomes "7".
		intent.putExtra("category", "" + activity.chatIds[position]);
		activity.startActivity(intent); 

	}

}
