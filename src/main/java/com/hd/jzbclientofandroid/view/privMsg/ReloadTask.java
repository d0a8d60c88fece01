/*
 * Posted by PrivMsgsActivity.onRefresh to reload from the start. It resets pageNum, empties the
 * rows, starts a new load and invalidates the adapter.
 */
package com.hd.jzbclientofandroid.view.privMsg;

class ReloadTask implements Runnable {

    final PrivMsgsActivity activity;

    ReloadTask(PrivMsgsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // This is set to 0 before startLoad because MessageListThread increments it, so the
            // request asks for page 1.
            activity.pageNum = 0;
            activity.clearMessages();
            activity.startLoad();
            activity.adapter.notifyDataSetInvalidated();
        }
    }
