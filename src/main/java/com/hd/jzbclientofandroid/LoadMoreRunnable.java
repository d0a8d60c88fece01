/*
 * Starts loading the next page while the adapter shows fewer rows than totalCount. It then ends
 * the refresh and turns off pull-to-load once every row is shown.
 */
package com.hd.jzbclientofandroid;

class LoadMoreRunnable implements Runnable
{
	CommunityBulletinActivity activity;

	LoadMoreRunnable(CommunityBulletinActivity activity)
	{
		this.activity = activity;
	}

	public void run()
	{
		if (activity.adapter.getCount() < activity.totalCount) {
			try {
				new NextPageThread(activity, activity).start();
			} catch (Exception e)
			{
			}
		}
		activity.adapter.notifyDataSetChanged();
		activity.finishRefresh();

		if (activity.adapter.getCount() >= activity.totalCount) {
			activity.listView.setPullLoadEnable(false);
		}
	}
}
