package com.hd.jzbclientofandroid;

class LoginDoneThread extends Thread {

	final StartActivity activity;

	private StartActivity uiActivity;

	public LoginDoneThread(StartActivity activity, StartActivity uiActivity) {
		this.activity = activity;
		this.uiActivity = uiActivity;
	}

	public void run() {
		uiActivity.navHandler.sendEmptyMessage(0);
	}
}
