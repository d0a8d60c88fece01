/*
 * Runnable that sets the home activity's exitPressed flag back to false each time it runs.
 */
package com.hd.jzbclientofandroid.view.main;

/* 重置标志位 */
class HomeResetRefreshFlagTask implements Runnable {

	@Override
	public void run() {
		activity.exitPressed = false;
	}
	
	private HomeActivity activity;
	
	HomeResetRefreshFlagTask(HomeActivity activity) {
		this.activity = activity;
	}
}
