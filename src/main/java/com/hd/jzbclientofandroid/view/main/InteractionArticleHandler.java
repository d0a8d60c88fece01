/*
 * On any message, parses recommendResult into recommendList when its return code is 0 and shows
 * the first entry through showRecommend.
 */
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
		if (activity.recommendResult.getRetCode() == 0) {
			try {
				activity.recommendList = InformationArticleParser.parseDetailList(activity.recommendResult.getRetObjs());
				// A null or empty list shows nothing. A JSONException is only logged and leaves
				// recommendList unchanged, since the assignment never completes.
				if (activity.recommendList != null && activity.recommendList.size() > 0) {
					activity.showRecommend((Post) activity.recommendList.get(0));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
