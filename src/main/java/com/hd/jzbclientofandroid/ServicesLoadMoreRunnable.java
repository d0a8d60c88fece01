/*
 * Load-more step for the services list. If the adapter already shows totalCount rows, it only ends
 * the loading state. Otherwise it calls fillData, notifies the adapter and then ends loading.
 */
package com.hd.jzbclientofandroid;

class ServicesLoadMoreRunnable implements Runnable
{
	final PropertyServicesActivity activity;
	ServicesLoadMoreRunnable(PropertyServicesActivity activity)
	{
		this.activity=activity;
	}

		@Override
		public void run()
		{
			if(activity.listAdapter.getCount() >= activity.totalCount)
			{
				activity.onLoadFinished();
				return;
			}
			
            activity.fillData();
			
            activity.listAdapter.notifyDataSetChanged();
            
			activity.onLoadFinished();
		}
}
