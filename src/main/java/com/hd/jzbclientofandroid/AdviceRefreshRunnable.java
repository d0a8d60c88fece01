/*
 * Clears the advice screen's items, marks the adapter's data invalid, then ends the refresh
 * through finishRefresh.
 */
package com.hd.jzbclientofandroid;

class AdviceRefreshRunnable implements Runnable {
	final AdviceActivity activity;

    AdviceRefreshRunnable(AdviceActivity activity) {
        this.activity = activity;
    }
	public void run() {
		//清除数据
		activity.clearItems();
		activity.adapter.notifyDataSetInvalidated();
		activity.finishRefresh();
	}

}
