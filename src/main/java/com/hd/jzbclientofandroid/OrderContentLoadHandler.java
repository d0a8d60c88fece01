/*
 * On the load message, parses orderResult into a Commodity and binds it only when retCode is 0.
 * The loader is dismissed in every case, and a nonzero code shows nothing.
 */
package com.hd.jzbclientofandroid;

import android.os.Handler;
import android.os.Message;

import model.Commodity;
import app.parse.MyOrderParser;

class OrderContentLoadHandler extends Handler {
	final MyOrderServiceContentActivity activity;

	OrderContentLoadHandler(final MyOrderServiceContentActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		if (this.activity.orderResult.getRetCode() == 0) {
			Commodity order = MyOrderParser
					.parseMyOrder(this.activity.orderResult.getRetObjs());
			this.activity.bindOrderInfo(order);
		}
		this.activity.loader.dismiss();
	}
}
