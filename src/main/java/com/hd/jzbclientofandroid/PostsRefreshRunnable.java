/*
 * Refresh step for the posts list: clears the posts, calls loadPosts, invalidates the adapter and
 * ends the loading state.
 */
package com.hd.jzbclientofandroid;

class PostsRefreshRunnable implements Runnable
{
	final PostsActivity activity;
	PostsRefreshRunnable(PostsActivity activity)
	{
		this.activity=activity;
	}

		@Override
		public void run()
		{
			activity.clearPosts();
			activity.loadPosts();
			activity.postAdapter.notifyDataSetInvalidated();
			activity.onLoadDone();	
		}
}
