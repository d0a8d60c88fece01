/*
 * Routes a tap on a home grid cell. It reloads the client config, takes the tapped entry's action
 * from AppState.indexActionButtons by position, and lets ActionRouter fill the intent.
 */
package com.hd.jzbclientofandroid.view.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import model.Caption;
import service.ActionRouter;
import service.AppState;

/* 九宫格点击监听 */
class HomeServiceItemClickListener implements AdapterView.OnItemClickListener {
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view
			, int position, long id) {
		activity.loadClientConfig();
		
		String action = ((Caption) AppState.indexActionButtons.get(position)).getAction();
		
		Intent intent = new Intent();
		int code = ActionRouter.route(intent, action, activity);
		
		// A route code of 1 skips startActivity; any other code starts the filled intent.
		if (code != 1) {
			activity.startActivity(intent);
		}
	}
	
	private HomeActivity activity;
	
	HomeServiceItemClickListener(HomeActivity activity) {
		this.activity = activity;
	}
}
