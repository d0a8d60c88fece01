/*
 * Requests the post and its first page of replies on a background thread. It stores the reply in
 * the activity's shared pageResult and signals loadHandler.
 */
package com.hd.jzbclientofandroid;

import java.util.HashMap;
import java.util.Map;

import model.ImageUrls;
import service.RequestResult;
import service.UserSession;

/**
 * 线程：加载第一页主题 
 */
class PostContentFirstPageThread extends Thread {
	
	final PostContentActivity activity ;

	private PostContentActivity host;

	public PostContentFirstPageThread(PostContentActivity activity ,PostContentActivity context) {
		this.activity = activity ;
		this.host = context;
	}

	public void run() {
		ImageUrls request = new ImageUrls();
		// page is reset before it fills replyPageNum, so this always asks for page 1 with 10
		// replies, and the next-page thread continues from 2.
		activity.page = 1;
		Map params = new HashMap<String, Object>();
		params.put("cmd", "getPostContentAndReply");
		params.put("postId", "" + activity.postId);
		params.put("replyPageNum", "" + activity.page);
		params.put("replyPageSize", "10");
		params.put("addPV", "" + 2);
		params.put("termType", "121");
		activity.loadSessionId();
		params.put("sessionId", UserSession.sessionId);
		request.setParams(params);
		activity.pageResult = new RequestResult(request);
		host.loadHandler.sendEmptyMessage(0);
	}
}
