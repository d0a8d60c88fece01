/*
 * Opens merchant details for a tapped merchant row, passing that row's id field as a string extra.
 */
package com.hd.jzbclientofandroid.view.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.hd.jzbclientofandroid.MerchantDetailActivity;

import java.util.HashMap;

class HomeMerchantItemClickListener implements AdapterView.OnItemClickListener {

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.setClass(activity, MerchantDetailActivity.class);
		// The row id indexes profitItems, whose entries are maps; an id of 2 sends the third map's
		// "id" value, e.g. 17 as "17".
		intent.putExtra("merchantId", "" + ((HashMap) activity.profitItems.get((int) id)).get("id"));
		activity.startActivity(intent);
	}

	private HomeActivity activity;

	HomeMerchantItemClickListener(HomeActivity activity) {
		this.activity = activity;
	}
}
