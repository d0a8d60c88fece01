/*
 * Refresh step: it clears the list, requests the first page again, invalidates the adapter for the
 * current template and stops the loading indicator.
 */
package com.hd.jzbclientofandroid;

// 下拉刷新：清空列表并重新请求数据
class ArticlesRefreshRunnable implements Runnable {
	final ArticlesActivity activity;

	ArticlesRefreshRunnable(ArticlesActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.clearItems();
		activity.loadFirstPage();
		if (activity.template == 2) {
			activity.adapterThree.notifyDataSetInvalidated();
		} else if (activity.template == 1) {
			activity.adapterOne.notifyDataSetInvalidated();
		} else if (activity.template == 3) {
			activity.adapterTwo.notifyDataSetInvalidated();
		}
		activity.stopLoading();
	}

}
