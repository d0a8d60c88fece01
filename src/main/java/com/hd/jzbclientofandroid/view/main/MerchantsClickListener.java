/*
 * Opens MerchantsActivity with no extras when the attached view is clicked; the home activity is
 * both the intent's context and the one that starts it.
 */
package com.hd.jzbclientofandroid.view.main;

import android.content.Intent;
import android.view.View;

import com.hd.jzbclientofandroid.MerchantsActivity;

class MerchantsClickListener implements View.OnClickListener{

    final HomeActivity activity;

    MerchantsClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, MerchantsActivity.class);
        activity.startActivity(intent);
    }
}
