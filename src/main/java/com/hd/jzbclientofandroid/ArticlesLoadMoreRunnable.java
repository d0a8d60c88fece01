/*
 * Load-more step for the article list. It checks the adapters in the order three, one, two, and
 * the first non-null one holding fewer rows than totalCount starts an ArticleLoadThread. Then,
 * chosen by template, it refreshes that template's adapter, stops the loading indicator, and turns
 * pull-to-load off once the adapter is full.
 */
package com.hd.jzbclientofandroid;

// 上拉加载更多：未取完总条数时继续请求下一页
class ArticlesLoadMoreRunnable implements Runnable {
	final ArticlesActivity activity;

	ArticlesLoadMoreRunnable(ArticlesActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		// Example: with totalCount 25 and 20 rows in adapterThree, a thread starts; at 25 rows
		// nothing is requested.
		if (activity.adapterThree != null
				&& activity.adapterThree.getCount() < activity.totalCount) {

			// Exceptions from creating or starting the thread are swallowed, so the adapter
			// refresh below still runs.
			try {
				ArticleLoadThread articleLoadThread = new ArticleLoadThread(activity,
						activity);
				articleLoadThread.start();
			} catch (Exception e) {
			}
		} else if (activity.adapterOne != null
				&& activity.adapterOne.getCount() < activity.totalCount) {
			try {

				ArticleLoadThread articleLoadThread = new ArticleLoadThread(activity,
						activity);
				articleLoadThread.start();

			} catch (Exception e) {
			}
		} else if (activity.adapterTwo != null
				&& activity.adapterTwo.getCount() < activity.totalCount) {
			try {
				ArticleLoadThread articleLoadThread = new ArticleLoadThread(activity,
						activity);
				articleLoadThread.start();

			} catch (Exception e) {

			}
		}
		// The adapter is notified right away, since the thread's rows arrive later. Pull-to-load
		// turns off once the active adapter holds at least totalCount rows.
		if (activity.template == 2) {
			activity.adapterThree.notifyDataSetChanged();
			activity.stopLoading();
			// Reaching totalCount, e.g. 25 of 25, disables further pulls.
			if (activity.adapterThree.getCount() >= (activity.totalCount)) {
				activity.listView.setPullLoadEnable(false);
			}
		} else if (activity.template == 1) {
			activity.adapterOne.notifyDataSetChanged();
			activity.stopLoading();
			if (activity.adapterOne.getCount() >= (activity.totalCount)) {
				activity.listView.setPullLoadEnable(false);
			}
		} else if (activity.template == 3) {
			activity.adapterTwo.notifyDataSetChanged();
			activity.stopLoading();
			if (activity.adapterTwo.getCount() >= (activity.totalCount)) {
				activity.listView.setPullLoadEnable(false);
			}
		}


	}

}
