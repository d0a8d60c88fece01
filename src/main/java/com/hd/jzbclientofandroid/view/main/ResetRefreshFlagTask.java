/*
 * Runnable that resets the service activity's exitPressed flag to false.
 */
package com.hd.jzbclientofandroid.view.main;

/* 重置标志位 */
class ResetRefreshFlagTask implements Runnable {

	@Override
	public void run() {
		activity.exitPressed = false;
	}
	
	private ServiceActivity activity;
	
	ResetRefreshFlagTask(ServiceActivity activity) {
		this.activity = activity;
	}
}
