/*
 * Sends the edited personal details on a background thread and hands the reply to the host's
 * updateHandler through the shared requestResult. An optional field is added only when its text is
 * neither empty nor a single space, so blank fields are left out of the request. Birthday and sex
 * are always sent.
 */
package com.hd.jzbclientofandroid;

import java.util.HashMap;
import java.util.Map;

import model.ImageUrls;
import service.RequestResult;
import service.UserSession;

/**
 * 线程：个人信息修改 
 */
class ProprietorUpdateThread extends Thread {
	
	final PersonModifyActivity activity ;

	private PersonModifyActivity host;

	public ProprietorUpdateThread(PersonModifyActivity activity, PersonModifyActivity host) {
		this.activity = activity ;
		this.host = host;
	}

	public void run() {
		// 对个人信息提交
		ImageUrls request = new ImageUrls();
		Map params = new HashMap<String, Object>();
		params.put("cmd", "updateProprietorInfo");
		params.put("termType", "121");
		activity.loadSessionId();
		params.put("sessionId", UserSession.sessionId);
		// Example: an empty real name or " " leaves out realName, but "  " (two spaces) is sent as
		// typed, since nothing is trimmed.
		if (activity.realNameEdit.getText().toString().length() == 0
				|| " ".equals(activity.realNameEdit.getText().toString())) {

		} else {
			params.put("realName", activity.realNameEdit.getText().toString());
		}
		if (activity.nickEdit.getText().toString().length() == 0 || " ".equals(activity.nickEdit.getText().toString())) {

		} else {
			params.put("nick", activity.nickEdit.getText().toString());
		}
		params.put("birthday", activity.birthdayText.getText().toString());
		// selectedSex is the 0, 1 or 2 set by SexRadioListener, sent as a string such as "1".
		params.put("sex", "" + activity.selectedSex);
		if (activity.phoneEdit.getText().toString().length() == 0 || " ".equals(activity.phoneEdit.getText().toString())) {

		} else {
			params.put("mobile", activity.phoneEdit.getText().toString());
		}
		if (activity.buildingNumEdit.getText().toString().length() == 0
				|| " ".equals(activity.buildingNumEdit.getText().toString())) {

		} else {
			params.put("buildNum", activity.buildingNumEdit.getText().toString());
		}
		if (activity.unitNumEdit.getText().toString().length() == 0
				|| " ".equals(activity.unitNumEdit.getText().toString())) {

		} else {
			params.put("unitNum", activity.unitNumEdit.getText().toString());
		}
		if (activity.roomNumEdit.getText().toString().length() == 0
				|| " ".equals(activity.roomNumEdit.getText().toString())) {

		} else {
			params.put("roomNum", activity.roomNumEdit.getText().toString());
		}
		request.setParams(params);
		// requestResult is written before the message is sent, so the handler reads this reply.
		activity.requestResult = new RequestResult(request);
		host.updateHandler.sendEmptyMessage(0);
	}
}
