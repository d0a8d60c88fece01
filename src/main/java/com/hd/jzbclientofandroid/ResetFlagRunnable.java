/*
 * Sets the activity's exitPending flag back to false when it runs.
 */
package com.hd.jzbclientofandroid;

class ResetFlagRunnable implements Runnable {
    LoginActivity activity;

    ResetFlagRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.exitPending = false;
    }
}
