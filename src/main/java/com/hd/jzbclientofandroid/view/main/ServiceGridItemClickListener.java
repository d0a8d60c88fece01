/*
 * Routes a service grid tap. The entry at the row id in AppState.lifeServiceButtons supplies an
 * action, ActionRouter fills the intent, and the activity starts it unless the router returns 1.
 */
package com.hd.jzbclientofandroid.view.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import model.ContactInfo;
import service.ActionRouter;
import service.AppState;

/* 九宫格点击监听 */
class ServiceGridItemClickListener implements AdapterView.OnItemClickListener {
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view
			, int position, long id) {
		// Loads the client config before AppState.lifeServiceButtons is read below.
		activity.loadClientConfig();
		
		// Uses the row id, which GridAdapter makes equal to the position.
		String action = ((ContactInfo) AppState.lifeServiceButtons.get((int)id)).getAction();
		
		Intent intent = new Intent();
		int code = ActionRouter.route(intent, action, activity);
		
		if (code != 1) {
			activity.startActivity(intent);
		}
	}
	
	private ServiceActivity activity;
	
	ServiceGridItemClickListener(ServiceActivity activity) {
		this.activity = activity;
	}
}
