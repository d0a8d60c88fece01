package com.hd.jzbclientofandroid.view.main;

/* 重置标志位 */
class HomeResetRefreshFlagTask implements Runnable {

	@Override
	public void run() {
		// Sets exitPending back to false; this is the only state the task changes.
		activity.exitPending = false;
	}
	
	private HomeActivity activity;
	
	HomeResetRefreshFlagTask(HomeActivity activity) {
		this.activity = activity;
	}
}
