package com.hd.jzbclientofandroid.view.main;

import java.util.HashMap;
import java.util.Map;

import model.ImageUrls;
import service.RequestResult;
import service.UserSession;

/**
 * 发送获取物业公告详情请求
 * @see Thread
 */
class ArticleContentLoader extends Thread {
	
	final PropertyCenterActivity activity;
	private PropertyCenterActivity pc;
	private int id;
	
	public ArticleContentLoader(PropertyCenterActivity activity, PropertyCenterActivity activity2, int id) {
		this.activity = activity;
		this.pc = activity2;
		this.id = id;
	}

	@Override
	public void run() {
		ImageUrls u = new ImageUrls();
		Map m = new HashMap();
		m.put("cmd", "getArticleContent");
		m.put("id", id+"");
		m.put("termType", "121");
		activity.loadSessionId();
		m.put("sessionId", UserSession.sessionId);
		u.setParams(m);
		activity.noticeResult = new RequestResult(u);
		
		pc.handler.sendEmptyMessage(0);	
	}
}
