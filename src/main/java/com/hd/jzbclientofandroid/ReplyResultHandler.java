/*
 * Handles the reply response: it dismisses replyProgress and toasts the server message. On code 0
 * it finishes ReplyActivity with result code 6 and an empty intent; on any other code the screen
 * stays open.
 */
package com.hd.jzbclientofandroid;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

class ReplyResultHandler extends Handler {

	final ReplyActivity activity;

	ReplyResultHandler(ReplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.replyProgress.dismiss();
		if (activity.replyResult.getRetCode() == 0) {
			Toast toast = Toast.makeText(activity.getApplicationContext(),
					activity.replyResult.getRetMsg(), Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();

			Intent intent = new Intent();

			// Result code 6 is what the caller sees, with no data attached.
			activity.setResult(6, intent);
			activity.finish();

		} else {
			Toast toast = Toast.makeText(activity.getApplicationContext(),
					activity.replyResult.getRetMsg(), Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();

		}
	}
}
