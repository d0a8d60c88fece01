/*
 * Item click listener for the article list. It finds the clicked row's map in itemMaps by the
 * adapter item id, routes the map's "action" string through ActionRouter, and starts the intent.
 * When the router returns 1, the intent is pointed at ArticleContentActivity with the row's "id"
 * as articleId. It also prints the item id.
 */
package com.hd.jzbclientofandroid;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

import service.ActionRouter;

class ArticlesDebugItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	final ArticlesActivity activity;

	ArticlesDebugItemClickListener(ArticlesActivity activity) {
		super();
		this.activity = activity;
	}

	// 点击动作
	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		System.out.println("点击有效" + id);
		// 获取点击内容的位置
		int locationNum = (int) id;
		Intent intent = new Intent();
		// 将获取的地址进行。拦截
		int actionFlag = ActionRouter.route(intent,
				((HashMap) activity.itemMaps.get(locationNum)).get("action").toString(),
				activity);
		// 这连接分发到不同的界面
		if (actionFlag == 1) {
			intent.setClass(activity, ArticleContentActivity.class);
			intent.putExtra("articleId", ""
					+ ((HashMap) activity.itemMaps.get(locationNum)).get("id"));
		}
		activity.startActivity(intent);
	}

}
