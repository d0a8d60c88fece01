/*
 * On pull-to-refresh, sets the last-updated label to the current date and time in abbreviated
 * local format. It then starts a PropertyRefreshTask, which ends the refresh after a four-second
 * wait.
 */
package com.hd.jzbclientofandroid.view.main;

import android.text.format.DateUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PropertyRefreshListener implements PullToRefreshBase.OnRefreshListener {
	
	final PropertyCenterActivity activity;
	
	PropertyRefreshListener(PropertyCenterActivity activity){
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
		String label = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		new PropertyRefreshTask(activity).execute();	
	}		
}
