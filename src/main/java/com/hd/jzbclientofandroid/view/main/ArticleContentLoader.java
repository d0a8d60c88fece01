/*
 * Builds a notice-detail request for noticeId on a background thread and stores its RequestResult
 * in activity.noticeResult. It then sends empty message 0 to target's handler, so a handler that
 * reads noticeResult runs only after the field is set.
 */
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
	private PropertyCenterActivity target;
	private int noticeId;
	
	public ArticleContentLoader(PropertyCenterActivity activity, PropertyCenterActivity target, int noticeId) {
		this.activity = activity;
		this.target = target;
		this.noticeId = noticeId;
	}

	@Override
	public void run() {
		ImageUrls request = new ImageUrls();
		Map params = new HashMap();
		params.put("cmd", "getArticleContent");
		// The id is sent as a decimal string; for example, 42 becomes "42".
		params.put("id", noticeId+"");
		params.put("termType", "121");
		activity.loadSessionId();
		params.put("sessionId", UserSession.sessionId);
		request.setParams(params);
		activity.noticeResult = new RequestResult(request);
		
		target.handler.sendEmptyMessage(0);	
	}
}
