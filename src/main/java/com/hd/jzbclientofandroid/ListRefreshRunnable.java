/*
 * Reloads the bulletin list from the start: it clears the items, resets pageIndex to 1 so paging
 * restarts, calls initData, invalidates the adapter and ends the refresh.
 */
package com.hd.jzbclientofandroid;

class ListRefreshRunnable implements Runnable
{
	CommunityBulletinActivity activity;

	ListRefreshRunnable(CommunityBulletinActivity activity)
	{
		this.activity = activity;
	}

	public void run()
	{
		activity.clearItems();
		activity.pageIndex = 1;
		activity.initData();
		activity.adapter.notifyDataSetInvalidated();

		activity.finishRefresh();
	}
}
