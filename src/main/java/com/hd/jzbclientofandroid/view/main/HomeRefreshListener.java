/*
 * On pull-to-refresh, stamps the header with the current date and time in abbreviated form, then
 * starts a HomeLoadTask for the activity.
 */
package com.hd.jzbclientofandroid.view.main;

import android.text.format.DateUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/* 下拉刷新事件监听 */
class HomeRefreshListener implements PullToRefreshBase.OnRefreshListener {
	
	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
		
		String label = DateUtils.formatDateTime(activity.getApplicationContext(),
			System.currentTimeMillis(), 
			DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
			
		// The label is set before loading starts, so it shows when this refresh began, not when it
		// ended.
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		
		/* 执行异步下拉刷新 */
		new HomeLoadTask(activity).execute();
	}
	
	private HomeActivity activity;
	
	HomeRefreshListener(HomeActivity activity) {
		this.activity = activity;
	}
}
