/*
 * Opens PersonCenterActivity on click with an explicit Intent and no extras, leaving the property
 * center on the back stack since it is not finished.
 */
package com.hd.jzbclientofandroid.view.main;

import android.content.Intent;
import android.view.View;

import com.hd.jzbclientofandroid.PersonCenterActivity;

/**
 * 个人中心点击监听
 * @see View.OnClickListener
 */
class PropertyPersonCenterListener implements View.OnClickListener {
	
	final PropertyCenterActivity activity;
	
	PropertyPersonCenterListener(PropertyCenterActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(); 
		intent.setClass(activity, PersonCenterActivity.class); 
		activity.startActivity(intent);		
	}
	
}
