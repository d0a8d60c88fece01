package com.hd.jzbclientofandroid;

/**
 * Runnable that only calls finishRefresh on the order list activity.
 */
class OrderServicesReloadRunnable implements Runnable {
	final MyOrderServicesActivity activity;

	OrderServicesReloadRunnable(final MyOrderServicesActivity activity) {
		this.activity = activity;
	}

	public void run() {
		this.activity.finishRefresh();
	}
}
