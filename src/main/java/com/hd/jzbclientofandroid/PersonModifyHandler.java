/*
 * Handles the reply to the personal-info update held in the activity's requestResult, after
 * closing the progress. Code 0 shows the server message, returns result code 5 to the caller and
 * finishes. Code 1 shows the message and keeps the screen open for another try.
 */
package com.hd.jzbclientofandroid;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

class PersonModifyHandler extends Handler {
	
	final PersonModifyActivity activity ;
	
	PersonModifyHandler(PersonModifyActivity activity) {
		this.activity = activity ;
	}
	
	@Override
	public void handleMessage(Message msg) {
		activity.progress.dismiss();
		// Any code other than 0 or 1 only closes the progress, with no message.
		if (activity.requestResult.getRetCode() == 0) {// 返回码为0
			Toast toast = Toast.makeText(activity.getApplicationContext(), activity.requestResult.getRetMsg(), Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();

			Intent intent = new Intent();
			// 设置结果，并进行传送
			activity.setResult(5, intent);
			activity.finish();
		} else if (activity.requestResult.getRetCode() == 1) {// 返回码为1

			Toast toast = Toast.makeText(activity.getApplicationContext(), activity.requestResult.getRetMsg(), Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}
	
}
