/*
 * Moves bannerPager to bannerIndex on every message, so the page change runs on the thread of this
 * handler's looper rather than the sender's.
 */
package com.hd.jzbclientofandroid.view.main;

import android.os.Handler;
import android.os.Message;

/** 处理Viewpager滚动消息 */
class PagerHandler extends Handler {

	@Override
	public void handleMessage(Message msg) {
		activity.bannerPager.setCurrentItem(activity.bannerIndex);
	}
	
	private ServiceActivity activity;
	
	PagerHandler(ServiceActivity activity) {
		this.activity = activity;
	}
}
