/*
 * Runs after a home-screen refresh. It waits four seconds off the UI thread, then on the UI thread
 * ends the refresh animation, clears the banner dots and reloads the home data.
 */
package com.hd.jzbclientofandroid.view.main;

import android.os.AsyncTask;

class HomeLoadTask extends AsyncTask {

    final HomeActivity activity;

    HomeLoadTask(HomeActivity activity) {
        this.activity = activity;
    }

    protected void showResult(String[] result) {
        this.activity.refreshScroll.onRefreshComplete();
        this.activity.dotsLayout.removeAllViews();
        this.activity.loadHomeData();
        super.onPostExecute(result);
    }

    protected String[] fetchData(Void... params) {
        try {
            // Both the normal path and the interrupted path return null, so showResult always
            // receives null.
            Thread.sleep(4000);
            return null;
        } catch (InterruptedException ex) {
            return null;
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchData();
    }

    @Override
    protected void onPostExecute(Object result) {
        showResult((String[]) result);
    }
}
