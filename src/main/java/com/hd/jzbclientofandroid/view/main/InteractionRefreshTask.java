/*
 * Waits four seconds off the main thread, then on the main thread marks the activity's
 * refreshScroll as complete. The pull-to-refresh indicator therefore spins for a fixed time, or
 * less if the sleep is interrupted.
 */
package com.hd.jzbclientofandroid.view.main;

import android.os.AsyncTask;

/**
 * 等待后结束下拉刷新
 * @see AsyncTask
 */
class InteractionRefreshTask extends AsyncTask<Void, Void, String[]> {
	
	final InteractionActivity activity;

	InteractionRefreshTask(InteractionActivity activity) {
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
		activity.refreshScroll.onRefreshComplete();
		super.onPostExecute(result);
	}
}
