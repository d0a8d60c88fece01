package com.hd.jzbclientofandroid;

/**
 * Runnable that only calls finishRefresh on the order list activity.
 */
class OrderServicesRefreshRunnable implements Runnable {
	final MyOrderServicesActivity activity;

	OrderServicesRefreshRunnable(final MyOrderServicesActivity activity) {
		this.activity = activity;
	}

	public void run() {
		this.activity.finishRefresh();
	}
}
