package com.hd.jzbclientofandroid.view.main;

import android.os.Handler;
import android.os.Message;

import model.Post;
import app.parse.InformationArticleParser;

import org.json.JSONException;

/**
 * 互动页面文章数据处理器
 * @see Handler
 */
class InteractionArticleHandler extends Handler {
	
	final InteractionActivity activity;

	InteractionArticleHandler(InteractionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.imageService.getRetCode() == 0) {
			try {
				activity.chatList = InformationArticleParser.parseDetailList(activity.imageService.getRetObjs());
				if (activity.chatList != null && activity.chatList.size() > 0) {
					activity.showRecommend((Post) activity.chatList.get(0));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
