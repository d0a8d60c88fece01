/*
 * Refresh step for the services list: calls fillData, invalidates the adapter so rows are rebuilt,
 * then ends the loading state.
 */
package com.hd.jzbclientofandroid;

		/*刷新最新的数据*/
		class ServicesRefreshRunnable implements Runnable
		{
			final PropertyServicesActivity activity;
			ServicesRefreshRunnable(PropertyServicesActivity activity)
			{
				this.activity=activity;
			}
		   	
            public void run()
    		{
               activity.fillData();
               activity.listAdapter.notifyDataSetInvalidated();
               activity.onLoadFinished();
    		}
		}
