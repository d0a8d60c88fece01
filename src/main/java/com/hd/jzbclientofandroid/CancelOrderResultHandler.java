/*
 * Reacts to the message that follows the order-cancel request. It first dismisses the loader. On
 * retCode 0 it shows the server message in a centered toast, sets result code 5 and closes the
 * screen. On any other code it shows a failure toast and the screen stays open.
 */
package com.hd.jzbclientofandroid;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

class CancelOrderResultHandler extends Handler  {

	final MyOrderServiceContentActivity activity;

	CancelOrderResultHandler(final MyOrderServiceContentActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		this.activity.loader.dismiss();
		if (this.activity.orderResult.getRetCode() == 0) {
			// 提醒用户，取消成功
			Toast toast = Toast.makeText(this.activity.getApplicationContext(),
					"" + this.activity.orderResult.getRetMsg(),
					Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			// 返回我的订单列表页面
			
			Intent intent = new Intent();
			// setResult()直接由Activity调用，返回给上一级Activity一个结果
			this.activity.setResult(5, intent);
			this.activity.finish();
		} else {
			// 提醒用户，取消失败
			Toast toast = Toast.makeText(this.activity.getApplicationContext(),
					"取消失败", Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}
}
