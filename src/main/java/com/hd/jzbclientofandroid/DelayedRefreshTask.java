/*
 * Waits about four seconds off the main thread, then tells the activity's pull-to-refresh scroll
 * view that the refresh is complete. No data is loaded; doInBackground forwards to
 * loadInBackground, and onPostExecute forwards to dismissLoading.
 */
package com.hd.jzbclientofandroid;

import android.os.AsyncTask;

//创建下拉刷新异步
class DelayedRefreshTask extends AsyncTask<Void, Void, String[]> {
	final MerchantsActivity activity;

	DelayedRefreshTask(MerchantsActivity activity) {
		this.activity = activity;
	}

	protected String[] loadInBackground(Void... args) {

		try {
			// An interrupt ends the wait early and is ignored, so completion is still reported.
			Thread.sleep(4000);
		} catch (InterruptedException ie) {
			// Ignore
		}

		return null;
	}

	protected void dismissLoading(String[] result) {
		activity.scrollView.onRefreshComplete();
		super.onPostExecute(result);
	}

	@Override
	protected String[] doInBackground(Void... voids) {
		return this.loadInBackground(voids);
	}

	protected void onPostExecute(String[] result) {
		this.dismissLoading(result);
	}
}
