package com.hd.jzbclientofandroid.view.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hd.jzbclientofandroid.PostContentActivity;

import java.util.ArrayList;

import model.Style;

class HomePostItemClickListener implements AdapterView.OnItemClickListener {

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.setClass(activity, PostContentActivity.class);
		// The post id sent is the Style's id, as a string. The row id indexes posts,
		// so ids must match positions.
		intent.putExtra("postId", "" + posts.get((int) id).getId());
		activity.startActivity(intent);
	}

	private HomeActivity activity;
	private ArrayList<Style> posts;

	HomePostItemClickListener(HomeActivity activity,
			ArrayList<Style> posts) {
		this.activity = activity;
		this.posts = posts;
	}
}
