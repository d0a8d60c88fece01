/*
 * Load-more step for the posts list. When fewer posts are shown than totalCount, it starts
 * LoadPostsPageThread, then refreshes the adapter and ends the loading state. Pull-to-load is
 * switched off once all posts are shown.
 */
package com.hd.jzbclientofandroid;

class PostsLoadMoreRunnable implements Runnable
{
	final PostsActivity activity;
	PostsLoadMoreRunnable(PostsActivity activity)
	{
		this.activity=activity;
	}

		@Override
		public void run()
		{
			if(activity.postAdapter != null && activity.postAdapter.getCount() < activity.totalCount)
			{
				try
				{
					new LoadPostsPageThread(activity,activity).start();
				}
				catch(Exception e){}
			}
			
			// Runs right after the thread starts, before the new page has arrived.
			activity.postAdapter.notifyDataSetChanged();					
			activity.onLoadDone();
			
			if(activity.postAdapter.getCount() >= activity.totalCount)
			{
				activity.postListView.setPullLoadEnable(false);
			}	
		}
}
