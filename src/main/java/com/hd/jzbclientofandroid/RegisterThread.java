package com.hd.jzbclientofandroid;

import java.util.HashMap;
import java.util.Map;

import org.json.simple.parser.JSONParser;

import service.RequestResult;
import service.UserSession;

// 注册提交信息
class RegisterThread extends Thread {

	final RegistrationActivty activity;

	private RegistrationActivty uiActivity;

	public RegisterThread(RegistrationActivty activity,
			RegistrationActivty uiActivity) {
		this.activity = activity;
		this.uiActivity = uiActivity;
	}

	public void run() {
		JSONParser parser = new JSONParser();
		model.ImageUrls image = new model.ImageUrls();
		// 接口参数
		Map<String, String> map = new HashMap<String, String>();

		map.put("cmd", "proprietorRegister");
		map.put("loginName", activity.usernameEdit.getText().toString());
		map.put("loginPsw", activity.passwordEdit.getText().toString());
		map.put("commCode",activity.communityId);
		map.put("sessionId", UserSession.sessionId);
		// 调取接口并且返回
		image.setParams(map);
		activity.apiTask = new RequestResult(image);
		activity.ownerName = activity.usernameEdit.getText().toString().trim();
		activity.ownerPhone = activity.passwordEdit.getText().toString();
		uiActivity.handler.sendEmptyMessage(0);
	}
}
