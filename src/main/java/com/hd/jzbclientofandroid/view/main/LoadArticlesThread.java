package com.hd.jzbclientofandroid.view.main;

import java.util.HashMap;
import java.util.Map;

import org.json.simple.parser.JSONParser;

import model.ImageUrls;
import service.RequestResult;
import service.UserSession;

/* 从后台加载文章列表 */
class LoadArticlesThread extends Thread {

	/**
	 * activity1 receives the request result; activity2 supplies the handler that is notified. Both
	 * may be the same instance.
	 */
	public LoadArticlesThread(ServiceActivity activity1, ServiceActivity activity2) {
		this.activity = activity1;
		this.activityRef = activity2;
	}
	
	@Override
	public void run() {
		new JSONParser();
		
		ImageUrls imageUrls = new ImageUrls();
		Map<String, String> params = new HashMap<String, String>();
		params.put("cmd", "getArticles");
		params.put("category", "生活轮播");
		params.put("pageSize", "5");
		params.put("pageNum", "1");
		params.put("termType", "121");
		activity.loadSessionId();
		params.put("sessionId", UserSession.sessionId);
		
		imageUrls.setParams(params);
		
		// articlesResult is assigned before the message is sent, so the handler reads it after this
		// request completes. The request asks for page 1 with five articles.
		activity.articlesResult = new RequestResult(imageUrls);
		
		/* 发送刷新消息 */
		activityRef.refreshHandler.sendEmptyMessage(0);
	}
	
	private ServiceActivity activity;
	private ServiceActivity activityRef;
}
