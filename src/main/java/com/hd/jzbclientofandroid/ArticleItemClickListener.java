/*
 * Opens ArticleContentActivity for a tapped list row and passes that row's article id as the
 * string extra articleId.
 */
package com.hd.jzbclientofandroid;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

class ArticleItemClickListener implements AdapterView.OnItemClickListener
{
	CommunityBulletinActivity activity;

	ArticleItemClickListener(CommunityBulletinActivity activity)
	{
		this.activity = activity;
	}

	public void onItemClick(AdapterView adapterView, View view, int position, long id)
	{
		System.out.println("点击有效" + id);

		Intent intent = new Intent();
		intent.setClass(activity, ArticleContentActivity.class);
		// The row id indexes activity.mapItems, and the map's id value is joined to an empty
		// string, so a missing key is sent as the text null.
		String articleId = "" + ((HashMap)activity.mapItems.get((int)id)).get("id");
		intent.putExtra("articleId", articleId);
		activity.startActivity(intent);
	}
}
