/*
 * Sends the replyPost command for activity.postId with the typed content and the session id. It
 * stores the response in replyResult and signals the UI activity's handler.
 */
package com.hd.jzbclientofandroid;

import java.util.HashMap;
import java.util.Map;


import service.RequestResult;
import service.UserSession;

class ReplyThread extends Thread {

	final ReplyActivity activity;

	private ReplyActivity uiActivity;

	public ReplyThread(ReplyActivity activity, ReplyActivity uiActivity) {
		this.activity = activity;
		this.uiActivity = uiActivity;
	}

	public void run() {
		model.ImageUrls request = new model.ImageUrls();
		Map<String, String> params = new HashMap<String, String>();

		params.put("cmd", "replyPost");
		params.put("termType", "121");
		activity.loadSessionId();

		params.put("sessionId", UserSession.sessionId);
		// Concatenating with an empty string converts postId to its string form.
		params.put("postId", activity.postId + "");
		// 赋值具体内容
		if (activity.contentEdit.getText().toString().length() != 0
				|| !" ".equals(activity.contentEdit.getText().toString())) {
			params.put("content", activity.contentEdit.getText().toString());
		}

		request.setParams(params);

		// replyResult is written on this thread before the message is sent, so the handler reads
		// the finished result.
		activity.replyResult = new RequestResult(request);

		uiActivity.handler.sendEmptyMessage(0);

	}
}
