/*
 * Handles the order-list response. It dismisses the loader first. On retCode 0 it parses the list
 * into activity.orders and shows it. On code 1 it shows the server message. Other codes show
 * nothing.
 */
package com.hd.jzbclientofandroid;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import app.parse.MyOrderParser;

class OrderServicesLoadHandler extends Handler {
	final MyOrderServicesActivity activity;

	OrderServicesLoadHandler(final MyOrderServicesActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		// 关闭progress
		this.activity.loader.dismiss();

		// orders is replaced only on success, so a failed load keeps the previous list.
		if (this.activity.ordersResult.getRetCode() == 0) {

			this.activity.orders = MyOrderParser
					.parseMyOrderList(this.activity.ordersResult.getRetObjs());
			this.activity.showOrders(this.activity.orders);
		} else if (this.activity.ordersResult.getRetCode() == 1) {
			Toast toast = Toast.makeText(this.activity.getApplicationContext(),
					this.activity.ordersResult.getRetMsg(), Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}
}
