/*
 * Click listener that opens PersonCenterActivity from the InteractionActivity it was built with,
 * using an explicit intent. The current screen is not finished, so it stays beneath.
 */
package com.hd.jzbclientofandroid.view.main;

import android.content.Intent;
import android.view.View;

import com.hd.jzbclientofandroid.PersonCenterActivity;

/**
 * 跳转至个人中心页面
 */
class PersonCenterOpener implements View.OnClickListener {
	
	final InteractionActivity activity;
	
	PersonCenterOpener(InteractionActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent accountIntent = new Intent();
		accountIntent.setClass(activity, PersonCenterActivity.class);
		activity.startActivity(accountIntent);
	}

}
