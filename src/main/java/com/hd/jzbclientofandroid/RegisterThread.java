/*
 * Background step of registration. It sends proprietorRegister with the form's username, password,
 * selected community code and the session id. It then stores the response and the submitted
 * credentials on the activity and signals registerHandler.
 */
package com.hd.jzbclientofandroid;

import java.util.HashMap;
import java.util.Map;

import service.RequestResult;
import service.UserSession;

// 注册提交信息
class RegisterThread extends Thread {

	final RegistrationActivty activity;

	private RegistrationActivty host;

	public RegisterThread(RegistrationActivty activity,
			RegistrationActivty host) {
		this.activity = activity;
		this.host = host;
	}

	public void run() {
		model.ImageUrls request = new model.ImageUrls();
		// 接口参数
		Map<String, String> params = new HashMap<String, String>();

		params.put("cmd", "proprietorRegister");
		params.put("loginName", activity.usernameEdit.getText().toString());
		params.put("loginPsw", activity.passwordEdit.getText().toString());
		params.put("commCode",activity.communityId);
		params.put("sessionId", UserSession.sessionId);
		// 调取接口并且返回
		request.setParams(params);
		activity.requestResult = new RequestResult(request);
		// The username is trimmed but the password is kept as typed. These are the values passed
		// back to the caller on success.
		activity.registeredUsername = activity.usernameEdit.getText().toString().trim();
		activity.registeredPassword = activity.passwordEdit.getText().toString();
		host.registerHandler.sendEmptyMessage(0);
	}
}
