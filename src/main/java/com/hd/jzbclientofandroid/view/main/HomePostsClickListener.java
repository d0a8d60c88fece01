/*
 * Opens PostsActivity from HomeActivity on click with an Intent that carries no extras, unlike
 * PostsLaunchListener, which passes a category.
 */
package com.hd.jzbclientofandroid.view.main;

import android.content.Intent;
import android.view.View;

import com.hd.jzbclientofandroid.PostsActivity;

class HomePostsClickListener implements View.OnClickListener{
    
	final HomeActivity activity;
	
	HomePostsClickListener(HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(); 
		intent.setClass(activity, PostsActivity.class); 
		activity.startActivity(intent);
	}
}
