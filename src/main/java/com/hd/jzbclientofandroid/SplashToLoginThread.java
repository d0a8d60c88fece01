/*
 * Waits out the splash delay, then opens LoginActivity with the update flag and finishes the start
 * activity.
 */
package com.hd.jzbclientofandroid;

import android.content.Intent;
import android.util.Log;

class SplashToLoginThread extends Thread {

	final LoginNavHandler navHandler;

	SplashToLoginThread(LoginNavHandler navHandler) {
		this.navHandler = navHandler;
	}

	@Override
	public void run() {
		try {
			long elapsedTime = 0;
			try {
				// Polls every 100 ms and counts time only while not paused. For example, a delay
				// of 3000 needs 30 unpaused ticks, and clearing splashActive ends the wait early.
				while ((navHandler.activity.splashActive)
						&& (elapsedTime < navHandler.activity.splashDelay)) {
					sleep(100);
					if (!navHandler.activity.splashPaused)
						elapsedTime += 100;
				}
				Intent i = new Intent();
				i.setClass(navHandler.activity, LoginActivity.class);
				i.putExtra("isUpdate", navHandler.activity.updateFlag);
				navHandler.activity.startActivity(i);
				navHandler.activity.finish();
			} catch (Exception ex) {
				Log.e("Splash", ex.getMessage());
			}
		} finally {
			navHandler.activity.finish();
		}
	}
}
