/*
 * Pull-to-refresh handler for InteractionActivity. It stamps the current date and time as the
 * last-updated label, then starts an InteractionRefreshTask for that activity.
 */
package com.hd.jzbclientofandroid.view.main;

import android.text.format.DateUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 下拉刷新监听器
 */
class RefreshListener implements PullToRefreshBase.OnRefreshListener {
	final InteractionActivity activity;

	RefreshListener(InteractionActivity activity){
		this.activity = activity;
	}
	
	/**
	 * The label is set before the task starts, so it shows the time of the pull, not of when data
	 * arrives.
	 */
	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
		// 下拉刷新操作
		String label = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

		// 更新标签的显示
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

		// Do work to refresh the list here.
		new InteractionRefreshTask(this.activity).execute();
	}
	
}
