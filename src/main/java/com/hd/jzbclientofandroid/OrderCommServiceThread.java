/*
 * Sends a booking request off the UI thread, using the phone and optional remarks typed on
 * OrderPropertyServiceActivity. It stores the response in orderResult and then signals the host's
 * handler.
 */
package com.hd.jzbclientofandroid;

import java.util.HashMap;
import java.util.Map;

import model.ImageUrls;
import service.RequestResult;
import service.UserSession;

class OrderCommServiceThread extends Thread {
	private OrderPropertyServiceActivity host;
	final OrderPropertyServiceActivity activity;

	public OrderCommServiceThread(final OrderPropertyServiceActivity activity,
			OrderPropertyServiceActivity host) {
		super();
		this.activity = activity;
		this.host = host;
	}

	public void run() {
		// 预约服务的接口
		ImageUrls request = new ImageUrls();
		Map<String, String> params = new HashMap<String, String>();
		params.put("cmd", "orderCommService");
		params.put("id", "" + activity.serviceId);
		// The phone text is trimmed before sending.
		params.put("phone", this.activity.phoneEdit.getText().toString().trim());
		// Remarks are added only when the raw text is non-empty and is not exactly one space. Two
		// spaces pass this check and are then trimmed to an empty string.
		if (this.activity.remarksEdit.getText().toString().length() != 0
				&& !" ".equals(this.activity.remarksEdit.getText().toString())) {
			params.put("remarks", this.activity.remarksEdit.getText().toString().trim());
		}

		params.put("termType", "121");
		// This must run before the sessionId entry below, which reads UserSession.sessionId.
		activity.loadSessionId();
		params.put("sessionId", UserSession.sessionId);
		request.setParams(params);

		// The result is stored before the message is sent, so the handler reads this response.
		this.activity.orderResult = new RequestResult(request);
		// 发一个消息到message handler
		host.handler.sendEmptyMessage(0);

	}

}
