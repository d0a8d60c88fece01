/*
 * Runs three requests one after another on a background thread. Index-page columns go into
 * columnsResult, one article of the first category into recommendResult, and four articles of the
 * second into newsResult. Only after all three fields are set is refreshHandler sent message 0, so
 * whatever reads them sees every result.
 */
package com.hd.jzbclientofandroid.view.main;

import java.util.HashMap;
import java.util.Map;

import model.ImageUrls;
import service.RequestResult;
import service.UserSession;

/**
 * 初始化数据
 * @see Thread
 */
class HomeDataLoader extends Thread {
	
	final InteractionActivity activity;
	private InteractionActivity target;

	public HomeDataLoader(InteractionActivity activity, InteractionActivity target) {
		this.activity = activity;
		this.target = target;
	}

	@Override
	public void run() {
		ImageUrls request = new ImageUrls();
		Map params = new HashMap();
		params.put("cmd", "getLifeSvcIndexPageData");
		params.put("termType", "121");
		// The session is reloaded before each request and UserSession.sessionId is read right
		// after, so each request carries the id current at that moment.
		activity.loadSession();
		params.put("sessionId", UserSession.sessionId);
		request.setParams(params);
		activity.columnsResult = new RequestResult(request);

		request = new ImageUrls();
		params = new HashMap();
		params.put("cmd", "getArticles");
		params.put("category", "首页轮播");
		params.put("pageSize", "1");
		params.put("pageNum", "1");
		params.put("termType", "121");
		activity.loadSession();
		params.put("sessionId", UserSession.sessionId);
		request.setParams(params);
		activity.recommendResult = new RequestResult(request);

		request = new ImageUrls();
		params = new HashMap();
		params.put("cmd", "getArticles");
		params.put("category", "热闻联播");
		params.put("pageSize", "4");
		params.put("pageNum", "1");
		params.put("termType", "121");
		activity.loadSession();
		params.put("sessionId", UserSession.sessionId);
		request.setParams(params);
		activity.newsResult = new RequestResult(request);

		target.refreshHandler.sendEmptyMessage(0);
	}
}
