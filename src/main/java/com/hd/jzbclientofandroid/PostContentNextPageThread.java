/*
 * Requests the next page of replies on a background thread. It stores the reply in the shared
 * pageResult and signals moreHandler.
 */
package com.hd.jzbclientofandroid;

import java.util.HashMap;
import java.util.Map;

import model.ImageUrls;
import service.RequestResult;
import service.UserSession;

/**
 * 线程：加载下一页主题
 */
class PostContentNextPageThread extends Thread {

	final PostContentActivity activity ;
	
	private PostContentActivity host;

	public PostContentNextPageThread(PostContentActivity activity ,PostContentActivity context) {
		this.activity = activity ;
		this.host = context;
	}
	
	public void run() {
		// The shared counter is raised before the request is built, so after page 1 this asks for
		// page 2, and it stays raised whatever the result.
		activity.page++;
		ImageUrls request = new ImageUrls();
		Map params = new HashMap<String, Object>();
		params.put("cmd", "getPostContentAndReply");
		params.put("postId", "" + activity.postId);
		params.put("replyPageNum", "" + activity.page);
		params.put("replyPageSize", "10");
		params.put("addPV", "" + 1);
		params.put("termType", "121");
		activity.loadSessionId();
		params.put("sessionId", UserSession.sessionId);
		request.setParams(params);
		activity.pageResult = new RequestResult(request);
		host.moreHandler.sendEmptyMessage(0);
	}
}
