/*
 * Click listener for one community menu icon, bound at construction to its adapter's
 * PropertyCenterActivity and to a menu index. Index 0 opens the bulletin, 1 shows a centered
 * coming-soon toast, and 2 opens private messages. Index 3 opens property services with a
 * serviceType extra, 4 opens orders, and 5 opens the dialer with the community phone. Any other
 * index does nothing.
 */
package com.hd.jzbclientofandroid.view.main;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.hd.jzbclientofandroid.CommunityBulletinActivity;
import com.hd.jzbclientofandroid.MyOrderServicesActivity;
import com.hd.jzbclientofandroid.PropertyServicesActivity;
import com.hd.jzbclientofandroid.view.privMsg.PrivMsgsActivity;
import model.AppConfig;

class CommunityIconClickListener implements View.OnClickListener {
	
	private int menuIndex;

	@Override
	public void onClick(View v) {
		if (menuIndex == 0) {
			Intent intent = new Intent();
	    	intent.setClass(activity, CommunityBulletinActivity.class);
	    	activity.startActivity(intent);
		} else if (menuIndex == 1) {
			Toast toast = Toast.makeText(activity.getApplicationContext(),
					"功能即将上线", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} else if (menuIndex == 2) {
			Intent intent = new Intent();
			intent.setClass(activity, PrivMsgsActivity.class);
			activity.startActivity(intent);
		} else if (menuIndex == 3) {
			Intent intent = new Intent();
			intent.setClass(activity, PropertyServicesActivity.class);
			intent.putExtra("serviceType", "物业服务");
			activity.startActivity(intent);
		} else if (menuIndex == 4) {
			Intent intent = new Intent();
	    	intent.setClass(activity, MyOrderServicesActivity.class);
	    	activity.startActivity(intent);
		} else if (menuIndex == 5) {
			Intent intent = new Intent();  
	        // The dial action only fills in the number; the user still places the call.
	        intent.setAction("android.intent.action.DIAL");
	        String phone = null;
	        // Dashes are stripped, so 0571-1234 becomes tel:05711234. Without an AppConfig
	        // instance, the dialer opens with an empty number.
	        if (AppConfig.instance != null)
	        	phone = AppConfig.instance.getCommunity().getPhone().replaceAll("-", "");
	        else
	        	phone = "";
	        intent.setData(Uri.parse("tel:" + phone));
	        activity.startActivity(intent); 
		}
	}
	
	private PropertyCenterActivity activity;
	
	CommunityIconClickListener(CommunityIconAdapter adapter, int menuIndex) {
		this.activity = adapter.activity;
		this.menuIndex = menuIndex;
	}
}
