/*
 * Fetches one article off the UI thread. It builds a getArticleContent parameter map, runs it
 * synchronously through RequestResult and stores the reply on the activity. It then messages
 * loadHandler, whose handler parses and shows the reply.
 */
package com.hd.jzbclientofandroid;

import java.util.HashMap;
import java.util.Map;


import model.ImageUrls;
import service.RequestResult;
import service.UserSession;

// 在后台请求文章内容
class ArticleContentLoadThread extends Thread {
	final ArticleContentActivity activity;

	private ArticleContentActivity uiActivity;

	public ArticleContentLoadThread(ArticleContentActivity activity,
			ArticleContentActivity uiActivity) {
		super();
		this.activity = activity;
		this.uiActivity = uiActivity;
	}

	@Override
	public void run() {
		ImageUrls request = new ImageUrls();
		Map<String, String> params = new HashMap<String, String>();
		params.put("cmd", "getArticleContent");
		// Appending "" turns the numeric id into a string, because the map holds only strings.
		params.put("id", activity.articleId + "");
		params.put("termType", "121");
		// Called before UserSession.sessionId is read below, so the request picks up whatever
		// session this call leaves in place.
		activity.loadSessionId();
		params.put("sessionId", UserSession.sessionId);
		request.setParams(params);
		activity.articleResult = new RequestResult(
				request);
		// Signal the handler only after articleResult is assigned, because the handler reads the
		// result from it.
		uiActivity.loadHandler.sendEmptyMessage(0);
	}
}
