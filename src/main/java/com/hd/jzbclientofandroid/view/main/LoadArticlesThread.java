package com.hd.jzbclientofandroid.view.main;

import java.util.HashMap;
import java.util.Map;

import model.ImageUrls;
import service.RequestResult;
import service.UserSession;

/* 从后台加载文章列表 */
class LoadArticlesThread extends Thread {

	/**
	 * activity receives the request result; target supplies the handler that is notified. Both
	 * may be the same instance.
	 */
	public LoadArticlesThread(ServiceActivity activity, ServiceActivity target) {
		this.activity = activity;
		this.target = target;
	}
	
	@Override
	public void run() {
		ImageUrls request = new ImageUrls();
		Map<String, String> params = new HashMap<String, String>();
		params.put("cmd", "getArticles");
		params.put("category", "生活轮播");
		params.put("pageSize", "5");
		params.put("pageNum", "1");
		params.put("termType", "121");
		activity.loadSessionId();
		params.put("sessionId", UserSession.sessionId);
		
		request.setParams(params);
		
		// articlesResult is assigned before the message is sent, so the handler reads it after this
		// request completes. The request asks for page 1 with five articles.
		activity.articlesResult = new RequestResult(request);
		
		/* 发送刷新消息 */
		target.refreshHandler.sendEmptyMessage(0);
	}
	
	private ServiceActivity activity;
	private ServiceActivity target;
}
