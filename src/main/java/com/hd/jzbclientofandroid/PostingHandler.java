/*
 * Handles the save reply in saveResult. It closes the progress and shows the server message as a
 * centered toast in every case. Only code 0 also finishes the screen, so on any other code the
 * typed post stays.
 */
package com.hd.jzbclientofandroid;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

class PostingHandler extends Handler {
	
	final PostingActivity activity ;
	
	PostingHandler(PostingActivity  activity) {
		this.activity = activity ;
	}
	
	@Override
	public void handleMessage(Message msg) {
		activity.saveProgress.dismiss();
		if (activity.saveResult.getRetCode() == 0) {// 返回码为0，更新成功
			Toast toast = Toast.makeText(activity.getApplicationContext(), activity.saveResult.getRetMsg(),
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			activity.finish();
		} else {
			Toast toast = Toast.makeText(activity.getApplicationContext(), activity.saveResult.getRetMsg(),
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}
}
