/*
 * Handles the message sent once articlesResult is set. It closes the progress dialog, and on code
 * 0 parses the payload into Post objects and shows them as news items.
 */
package com.hd.jzbclientofandroid.view.main;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

import org.json.JSONException;

import model.Post;
import app.parse.InformationArticleParser;

/** 处理获取生活轮播文章的消息 */
class BannerHandler extends Handler {
	
	@Override
	public void handleMessage(Message msg) {
		activity.progress.dismiss();
		if (activity.articlesResult.getRetCode() == 0) {
			ArrayList<Post> posts = null;
			try {
				posts = InformationArticleParser.parseDetailList(activity.articlesResult.getRetObjs());
				/* 显示文章列表 */
				activity.showNewsItems(posts);
			} catch (JSONException e) {
				// A parse failure is only logged, and no items are shown.
				e.printStackTrace();
			}
		}
	}
	
	private ServiceActivity activity;
	
	BannerHandler(ServiceActivity activity) {
		this.activity = activity;
	}
}
