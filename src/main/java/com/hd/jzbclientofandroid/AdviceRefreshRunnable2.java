/*
 * Handles a refresh for AdviceActivity: it loads and shows more data only while the adapter holds
 * fewer than 40 items, and it ends the refreshing state in both cases.
 */
package com.hd.jzbclientofandroid;

class AdviceRefreshRunnable2 implements Runnable {
	
	final AdviceActivity activity;

	AdviceRefreshRunnable2(final AdviceActivity activity) {
		this.activity = activity;
	}
	
	public void run() {
		// The limit is 40 items. At a count of 40 or more, no further data is loaded.
		if (activity.adapter.getCount() >= 40) {

			this.activity.stopRefreshing();
		} else {
			this.activity.loadData();
			this.activity.adapter.notifyDataSetChanged();
			this.activity.stopRefreshing();
		}
	}
}
