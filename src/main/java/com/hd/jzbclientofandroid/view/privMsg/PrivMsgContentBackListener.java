/*
 * Sends a click on the return image to the activity's onBackPressed, so the button gets the same
 * login check as the back key.
 */
package com.hd.jzbclientofandroid.view.privMsg;

import android.view.View;

class PrivMsgContentBackListener implements View.OnClickListener{

    final PrivMsgContentActivity activity;

    PrivMsgContentBackListener(PrivMsgContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
