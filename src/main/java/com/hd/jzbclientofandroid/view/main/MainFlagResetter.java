/*
 * Runnable that resets MainActivity.exitPressed to false each time it runs.
 */
package com.hd.jzbclientofandroid.view.main;

class MainFlagResetter implements Runnable {
	
	final MainActivity activity;
	
	MainFlagResetter(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.exitPressed = false;
	}
	
}
