/*
 * Worker thread that re-submits a stored login with the proprietorLogin command. It puts the
 * outcome in StartActivity.requestResult and then signals the activity's loginHandler.
 */
package com.hd.jzbclientofandroid;

import java.util.HashMap;
import java.util.Map;

import service.RequestResult;
import service.UserSession;

// 开始界面 --> 已登陆过则先自动登陆一次
class LoginThread4 extends Thread {

	final StartActivity activity;

	private StartActivity host;

	private HashMap loginParams;

	public LoginThread4(StartActivity activity, StartActivity host,
			HashMap loginParams) {
		this.activity = activity;
		this.host = host;
		this.loginParams = loginParams;
	}

	public void run() {
		model.ImageUrls request = new model.ImageUrls();
		// 接口参数
		Map<String, String> params = new HashMap<String, String>();

		params.put("cmd", "proprietorLogin");

		// loginParams must hold non-null username and password entries. A missing key throws from
		// toString, and then no message is sent.
		params.put("loginName", loginParams.get("username").toString());
		params.put("loginPsw", loginParams.get("password").toString());
		params.put("sessionId", UserSession.sessionId);
		// 调取接口并且返回
		request.setParams(params);
		activity.requestResult = new RequestResult(request);
		host.loginHandler.sendEmptyMessage(0);
	}
}
