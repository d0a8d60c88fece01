/*
 * Submits a new post on a background thread. It builds a savePost request from the selected
 * column, the trimmed title and content, an optional image and the session id. It then stores the
 * reply in saveResult and signals the host's handler.
 */
package com.hd.jzbclientofandroid;

import android.util.Base64;

import java.util.HashMap;
import java.util.Map;

import model.ImageUrls;
import service.AppUtils;
import service.RequestResult;
import service.UserSession;

/**
 * 线程：提交贴子请求 
 */
class PostingThread extends Thread {
	
	final PostingActivity activity ;

	private PostingActivity host;

	public PostingThread(PostingActivity activity,PostingActivity context) {
		this.activity = activity ;
		this.host = context;
	}

	public void run() {
		// 对贴子提交
		ImageUrls request = new ImageUrls();
		Map params = new HashMap<String, Object>();
		params.put("cmd", "savePost");
		// columnIndex is used as a position in columns, so it must be within the list; the same
		// column id is sent as both clumnId and typeId.
		params.put("clumnId", "" + activity.columns.get(activity.columnIndex).getId());
		params.put("typeId", "" + activity.columns.get(activity.columnIndex).getId());
		params.put("title", activity.titleEdit.getText().toString().trim());
		params.put("content", activity.contentEdit.getText().toString().trim());
		if (activity.imageReady) {
			// Only when imageReady is set is the file at savedPath read and sent as
			// attachImageIds, Base64-encoded without line breaks.
			params.put("attachImageIds", Base64.encodeToString(AppUtils.readFileBytes(activity.savedPath), Base64.NO_WRAP));
		}
		params.put("termType", "121");
		activity.loadSessionId();
		params.put("sessionId", UserSession.sessionId);
		request.setParams(params);
		activity.saveResult = new RequestResult(request);
		host.handler.sendEmptyMessage(0);
	}
}
