/*
 * Opens the detail screen for a tapped order. It copies that row's fields from dataList into
 * intent extras and starts the detail screen with request code 5.
 */
package com.hd.jzbclientofandroid;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

class OrderServiceItemClickListener implements
		AdapterView.OnItemClickListener {

	final MyOrderServicesActivity activity;

	OrderServiceItemClickListener(final MyOrderServicesActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("rawtypes")
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The item id is used as the dataList index. OrderServicesAdapter returns the position as
		// the id, so with that adapter the two agree.
		int index = (int) id;
		Intent intent = new Intent();
		intent.setClass(this.activity, MyOrderServiceContentActivity.class);
		// The "" + concatenation turns any value into text, and a missing key becomes the string
		// "null".
		intent.putExtra("svcId",""+ ((HashMap)activity.dataList.get(index)).get("id"));
		intent.putExtra("title", ""+((HashMap)activity.dataList.get(index)).get("title"));
		intent.putExtra("orderTime", ""+((HashMap)activity.dataList.get(index)).get("orderTime"));
		intent.putExtra("phone", ""+((HashMap)activity.dataList.get(index)).get("phone"));
		intent.putExtra("remarks", ""+((HashMap)activity.dataList.get(index)).get("remarks"));
		intent.putExtra("headerImgId", ""+((HashMap)activity.dataList.get(index)).get("headerImgId"));
		intent.putExtra("content", ""+((HashMap)activity.dataList.get(index)).get("content"));
		// The detail screen reports back with result code 5 after a successful cancel.
		this.activity.startActivityForResult(intent, 5);
	}
}
