/*
 * Waits about four seconds off the UI thread, then on the UI thread tells the activity's refresh
 * layout that the refresh has finished. No data is loaded, and the result is always null.
 */
package com.hd.jzbclientofandroid.view.main;

import android.os.AsyncTask;

/* 异步刷新任务 */
class DelayedRefreshTask extends AsyncTask<Void, Void, String[]> {
	
	DelayedRefreshTask(ServiceActivity activity) {
		this.activity = activity;
	}
	
	/* 后台回调 */
	@Override
	protected String[] doInBackground(Void... data) {
		return loadData(data);
	}
	
	@Override
	protected void onPostExecute(String[] result) {
		onDataLoaded(result);
	}
	
	/* 后台等待4秒 */
	protected String[] loadData(Void... data) {
		try {
            // An interrupt ends the wait early, but the task still finishes normally.
            Thread.sleep(4*1000);
        } catch (InterruptedException e) {
        }
        
        return null;
	}
	
	/* 数据加载完成 */
	protected void onDataLoaded(String[] data) {
		/* 通知刷新完成 */
		activity.refreshLayout.onRefreshComplete();
		
		super.onPostExecute(data);
	}
	
	private ServiceActivity activity;
}
