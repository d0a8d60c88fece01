/*
 * Moves the banner to its next page: bumps bannerIndex while holding the pager's lock, then posts
 * to pageHandler.
 */
package com.hd.jzbclientofandroid.view.main;

/* 自动滚动页面任务2 */
class AutoScrollTask2 implements Runnable {

	@Override
	public void run() {
		synchronized (activity.bannerPager) {
			System.out.println("currentItem: " + activity.bannerIndex);
			// Wraps around: with 3 views, index 2 becomes (2+1)%3 = 0.
			activity.bannerIndex = (activity.bannerIndex + 1)
					% activity.bannerViews.size();
			activity.pageHandler.obtainMessage().sendToTarget();
		}
	}
	
	private ServiceActivity activity;
	
	AutoScrollTask2(ServiceActivity activity) {
		this.activity = activity;
	}
}
