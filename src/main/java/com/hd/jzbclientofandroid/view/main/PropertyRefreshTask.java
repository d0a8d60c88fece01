/*
 * Sleeps four seconds on a background thread, then on the main thread tells refreshLayout the
 * refresh is complete; an interruption only shortens the wait.
 */
package com.hd.jzbclientofandroid.view.main;

import android.os.AsyncTask;

class PropertyRefreshTask extends AsyncTask<Void, Void, String[]> {
	
	final PropertyCenterActivity activity;
		
	PropertyRefreshTask(PropertyCenterActivity activity){
		this.activity = activity;
	}

	@Override
	protected String[] doInBackground(Void... params) {
		try {
			Thread.sleep(4000);
		} catch (InterruptedException e) {
		}
		return null;
	}

	@Override
	protected void onPostExecute(String[] result) {
		activity.refreshLayout.onRefreshComplete();
		super.onPostExecute(result);
	}

}
