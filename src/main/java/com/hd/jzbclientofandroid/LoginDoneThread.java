/*
 * Background thread that, when run, posts empty message 0 to the start activity's navHandler,
 * which begins the splash-to-login path.
 */
package com.hd.jzbclientofandroid;

class LoginDoneThread extends Thread {

	final StartActivity activity;

	private StartActivity host;

	public LoginDoneThread(StartActivity activity, StartActivity host) {
		this.activity = activity;
		this.host = host;
	}

	public void run() {
		host.navHandler.sendEmptyMessage(0);
	}
}
