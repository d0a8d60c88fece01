package com.hd.jzbclientofandroid.view.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hd.jzbclientofandroid.ArticleContentActivity;

import java.util.ArrayList;

import model.Post;

/* 新闻文章点击监听 */
class HomeArticleItemClickListener implements AdapterView.OnItemClickListener {

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.setClass(activity, ArticleContentActivity.class);
		// Indexes articles by the row id, not position, so the adapter's ids must be positions in
		// articles. The id is sent as a string.
		intent.putExtra("articleId", "" + articles.get((int) id).getId());
		activity.startActivity(intent);
	}

	private HomeActivity activity;
	private ArrayList<Post> articles;

	HomeArticleItemClickListener(HomeActivity activity, ArrayList<Post> articles) {
		this.activity = activity;
		this.articles = articles;
	}
}
