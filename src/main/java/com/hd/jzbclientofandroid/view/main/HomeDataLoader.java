package com.hd.jzbclientofandroid.view.main;

import java.util.HashMap;
import java.util.Map;

import org.json.simple.parser.JSONParser;

import model.ImageUrls;
import service.RequestResult;
import service.UserSession;

/**
 * 初始化数据
 * @see Thread
 */
class HomeDataLoader extends Thread {
	
	final InteractionActivity activity;
	private InteractionActivity main;

	public HomeDataLoader(InteractionActivity activity, InteractionActivity activity2) {
		this.activity = activity;
		this.main = activity2;
	}

	@Override
	public void run() {
		new JSONParser();
		ImageUrls u = new ImageUrls();
		Map m = new HashMap();
		m.put("cmd", "getLifeSvcIndexPageData");
		m.put("termType", "121");
		// loadSession runs before each read of UserSession.sessionId, so each parameter set takes
		// the id current at that moment.
		activity.loadSession();
		m.put("sessionId", UserSession.sessionId);
		u.setParams(m);
		activity.columnsResult = new RequestResult(u);

		new JSONParser();
		u = new ImageUrls();
		m = new HashMap();
		m.put("cmd", "getArticles");
		m.put("category", "首页轮播");
		m.put("pageSize", "1");
		m.put("pageNum", "1");
		m.put("termType", "121");
		activity.loadSession();
		m.put("sessionId", UserSession.sessionId);
		u.setParams(m);
		activity.recommendResult = new RequestResult(u);

		new JSONParser();
		u = new ImageUrls();
		m = new HashMap();
		m.put("cmd", "getArticles");
		m.put("category", "热闻联播");
		m.put("pageSize", "4");
		m.put("pageNum", "1");
		m.put("termType", "121");
		activity.loadSession();
		m.put("sessionId", UserSession.sessionId);
		u.setParams(m);
		activity.newsResult = new RequestResult(u);

		// Sent only after all three fields are set, so the receiver sees them together.
		main.refreshHandler.sendEmptyMessage(0);
	}
}
