/*
 * Shows the outcome of a booking request. On retCode 0 it shows the server message and closes the
 * screen. Otherwise it shows a failure toast and stays. The loader is dismissed on both paths.
 */
package com.hd.jzbclientofandroid;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

class OrderPropertyResultHandler extends Handler {

	final OrderPropertyServiceActivity activity;

	OrderPropertyResultHandler(final OrderPropertyServiceActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		if (this.activity.orderResult.getRetCode() == 0) {

			// 提醒用户，预约成功啊
			Toast toast = Toast.makeText(this.activity.getApplicationContext(),
					this.activity.orderResult.getRetMsg(),
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();

			// 返回上一页
			this.activity.finish();

		} else {

			// 提醒用户，预约失败
			Toast toast = Toast.makeText(this.activity.getApplicationContext(),
					"预约失败", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
		// This runs after finish on the success path too. finish does not stop the rest of this
		// method.
		this.activity.loader.dismiss();
	}
}
