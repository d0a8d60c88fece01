package com.hd.jzbclientofandroid.view.main;

import android.os.Handler;
import android.os.Message;

/**
 * 处理切换图片的Handler
 */
class PageSwitchHandler extends Handler {
	
	// 指向HomeActivity的引用
	final HomeActivity activity;
	
	PageSwitchHandler(HomeActivity activity) {
		this.activity = activity;
	}

	/**
	 * AutoScrollTask moves bannerIndex forward on the scheduler thread. The page change itself
	 * is applied here on the handler's thread.
	 */
	@Override
	public void handleMessage(Message msg) {
		// 设置viewPager的当前页面为此时页面
		activity.bannerPager.setCurrentItem(activity.bannerIndex);
	}
};
