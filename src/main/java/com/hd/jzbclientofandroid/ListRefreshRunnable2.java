/*
 * Rebuilds the type list: it clears the items, reloads them through loadData, invalidates the
 * adapter's data and ends the refresh state.
 */
package com.hd.jzbclientofandroid;

//listview刷新回调
class ListRefreshRunnable2 implements Runnable {
	final MerchantsByTypeActivity activity;

    ListRefreshRunnable2(MerchantsByTypeActivity activity) {
        this.activity = activity;
    }
	public void run() {
		//清除数据
		activity.clearItems();
		//加载数据
		activity.loadData();
		activity.listAdapter.notifyDataSetInvalidated();
		activity.finishRefresh();
	}

}
