package com.hd.jzbclientofandroid;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class OrderServiceItemClickListener implements
		AdapterView.OnItemClickListener {

	final MyOrderServicesActivity activity;

	OrderServiceItemClickListener(final MyOrderServicesActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("rawtypes")
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The row id is used as an index into dataList. OrderServicesAdapter returns the position
		// as the id.
		int _wechatId = (int) id;
		Intent intent = new Intent();
		intent.setClass(this.activity, MyOrderServiceContentActivity.class);
		// Each value is prefixed with "", so a missing key arrives as the text "null".
		intent.putExtra("svcId",""+ activity.dataList.get(_wechatId).get("id"));
		intent.putExtra("title", ""+activity.dataList.get(_wechatId).get("title"));
		intent.putExtra("orderTime", ""+activity.dataList.get(_wechatId).get("orderTime"));
		intent.putExtra("phone", ""+activity.dataList.get(_wechatId).get("phone"));
		intent.putExtra("remarks", ""+activity.dataList.get(_wechatId).get("remarks"));
		intent.putExtra("headerImgId", ""+activity.dataList.get(_wechatId).get("headerImgId"));
		intent.putExtra("content", ""+activity.dataList.get(_wechatId).get("content"));
		// Request code 5. The detail screen returns result 5 after a cancel.
		this.activity.startActivityForResult(intent, 5);
	}
}
