/*
 * On pull-to-refresh, it sets the last-updated label to the current date and time and starts
 * DelayedRefreshTask, which ends the refresh after a fixed wait.
 */
package com.hd.jzbclientofandroid;

import android.text.format.DateUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

//下拉监听
class MerchantsRefreshListener implements PullToRefreshBase.OnRefreshListener{
	final MerchantsActivity activity;

    MerchantsRefreshListener(MerchantsActivity activity) {
        this.activity = activity;
    }
	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
		// The flags combine the date and the time, and abbreviate month and weekday names.
		String label = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		
		new DelayedRefreshTask(activity).execute();

	}

}
