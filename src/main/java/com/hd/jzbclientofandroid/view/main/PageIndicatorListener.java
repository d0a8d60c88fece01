/*
 * Keeps the banner dots and bannerIndex in step with the pager. On each page selection it records
 * the new index, resets the previously focused dot and focuses the dot at the selected position.
 */
package com.hd.jzbclientofandroid.view.main;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.hd.jzbclientofandroid.R;

/* 图片页面切换标志监听器 */
class PageIndicatorListener implements ViewPager.OnPageChangeListener {
	
	@Override
	public void onPageScrollStateChanged(int state) {}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		activity.bannerIndex = position;
        /* 将上一红点设置为默认背景 */
        ((View) activity.dotViews.get(this.currentPage)).setBackgroundResource(
        		R.drawable.dot_normal);
        /* 将当前红点设置为选中时的背景 */
        ((View) activity.dotViews.get(position)).setBackgroundResource(
        		R.drawable.dot_focused);
        // Remembered so the next selection knows which dot to clear; it starts at 0 to match the
        // first page.
        this.currentPage = position;
	}
	
	ServiceActivity activity;
	private int currentPage;
	
	PageIndicatorListener(ServiceActivity activity) {
		this.activity = activity;
		this.currentPage = 0;
	}
}
