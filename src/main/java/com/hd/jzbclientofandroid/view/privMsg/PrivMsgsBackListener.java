/*
 * Sends a click on the return image to the activity's onBackPressed, so it gets the same
 * login-screen check as the back key.
 */
package com.hd.jzbclientofandroid.view.privMsg;

import android.view.View;

class PrivMsgsBackListener implements View.OnClickListener{

    final PrivMsgsActivity activity;

    PrivMsgsBackListener(PrivMsgsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
