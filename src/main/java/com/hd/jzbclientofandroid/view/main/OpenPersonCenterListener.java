/*
 * On each click, opens the personal center screen through an explicit intent from the service
 * activity given at construction.
 */
package com.hd.jzbclientofandroid.view.main;

import android.content.Intent;
import android.view.View;

import com.hd.jzbclientofandroid.PersonCenterActivity;

/** 打开个人中心的监听 */
class OpenPersonCenterListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		/* 跳转到个人中心 */
    	Intent intent = new Intent();
    	intent.setClass(this.activity, PersonCenterActivity.class);
    	
    	activity.startActivity(intent);
	}
	
	private ServiceActivity activity;
	
	OpenPersonCenterListener(ServiceActivity activity) {
		this.activity = activity;
	}
}
