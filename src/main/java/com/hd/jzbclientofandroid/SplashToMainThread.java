/*
 * Runs the same splash wait as the login path, then opens MainActivity with the update flag and
 * the logged-in user id from AppConfig.instance.
 */
package com.hd.jzbclientofandroid;

import android.content.Intent;
import android.util.Log;

import model.AppConfig;
import com.hd.jzbclientofandroid.view.main.MainActivity;

class SplashToMainThread extends Thread {

	final LoginResultHandler4 loginHandler;

	SplashToMainThread(LoginResultHandler4 loginHandler) {
		this.loginHandler = loginHandler;
	}

	@Override
	public void run() {
		try {
			long elapsedTime = 0;
			try {
				// Paused ticks do not count, so a pause stretches the wait, while clearing
				// splashActive skips the rest of it.
				while ((loginHandler.activity.splashActive)
						&& (elapsedTime < loginHandler.activity.splashDelay)) {
					sleep(100);
					if (!loginHandler.activity.splashPaused)
						elapsedTime += 100;
				}
				Intent i = new Intent();
				// AppConfig.instance is set by LoginResultHandler4 before it starts this thread.
				i.putExtra("userID", AppConfig.instance.getUserId() + "");
				i.putExtra("isUpdate", loginHandler.activity.updateFlag);
				i.setClass(loginHandler.activity, MainActivity.class);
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
