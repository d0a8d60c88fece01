package com.hd.jzbclientofandroid;

import android.content.Intent;
import android.util.Log;

class SplashToLoginThread extends Thread {

	final LoginNavHandler loginHandler;

	SplashToLoginThread(LoginNavHandler loginHandler) {
		this.loginHandler = loginHandler;
	}

	@Override
	public void run() {
		try {
			long elapsedTime = 0;
			try {
				while ((loginHandler.activity.exitEnabled)
						&& (elapsedTime < loginHandler.activity.splashDelay)) {
					sleep(100);
					if (!loginHandler.activity.finishedFlag)
						elapsedTime += 100;
				}
				Intent i = new Intent();
				i.setClass(loginHandler.activity, LoginActivity.class);
				i.putExtra("isUpdate", loginHandler.activity.loginState);
				loginHandler.activity.startActivity(i);
				loginHandler.activity.finish();
			} catch (Exception ex) {
				Log.e("Splash", ex.getMessage());
			}
		} finally {
			loginHandler.activity.finish();
		}
	}
}
