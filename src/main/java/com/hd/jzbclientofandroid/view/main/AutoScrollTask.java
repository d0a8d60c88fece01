/*
 * Advances HomeActivity's bannerIndex by one while holding a lock on its banner pager, wrapping at
 * the view count (with 3 views, 2 becomes 0), then messages pageHandler.
 */
package com.hd.jzbclientofandroid.view.main;

/**
 * 实现图片轮播切换
 */
class AutoScrollTask implements Runnable {
	
	final HomeActivity homeActivity;
	
	AutoScrollTask(HomeActivity homeActivity){
		this.homeActivity = homeActivity;
	}

	@Override
	public void run() {
		synchronized (homeActivity.bannerPager) {
			homeActivity.bannerIndex = (homeActivity.bannerIndex+1)%homeActivity.bannerViews.size();
			homeActivity.pageHandler.obtainMessage().sendToTarget();
		}
	}
}
