/*
 * Pull-to-load step of the post screen. While fewer rows than replyCount are loaded, it requests
 * the next page, then refreshes the list, ends loading and resizes the list.
 */
package com.hd.jzbclientofandroid;

/** 刷新Runnable */
class PostContentRefreshRunnable implements Runnable {

	final PostContentActivity activity ;
	
	PostContentRefreshRunnable(PostContentActivity activity) {
		this.activity = activity ;
	}
	
	@Override
	public void run() {
	 	if (activity.replyAdapter != null && activity.replyAdapter.getCount() < activity.replyCount) {
			try {
				new PostContentNextPageThread(activity,activity).start();
			} catch (Exception e) {
			}
		}
		activity. replyAdapter.notifyDataSetChanged();
		activity.onLoadDone();
		// With replyCount 25 and 25 rows loaded, pull loading is turned off.
		if(activity.replyAdapter.getCount()>=activity.replyCount){
			activity.repliesList.setPullLoadEnable(false);
		}
		// 设置listView显示高度
		activity.setListHeight(activity.repliesList);

	}
	
}
