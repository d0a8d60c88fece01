package com.hd.jzbclientofandroid;

import java.util.HashMap;
import java.util.Map;

import org.json.simple.parser.JSONParser;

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
		JSONParser parser = new JSONParser();
		model.ImageUrls image = new model.ImageUrls();
		Map<String, String> map = new HashMap<String, String>();

		map.put("cmd", "replyPost");
		map.put("termType", "121");
		activity.loadSessionId();

		map.put("sessionId", UserSession.sessionId);
		map.put("postId", activity.postId + "");
		// 赋值具体内容
		if (activity.contentEdit.getText().toString().length() != 0
				|| !" ".equals(activity.contentEdit.getText().toString())) {
			map.put("content", activity.contentEdit.getText().toString());
		}

		image.setParams(map);

		activity.replyResult = new RequestResult(image);

		uiActivity.handler.sendEmptyMessage(0);

	}
}
