/*
 * Validates the reply text on click, then creates the progress helper and starts ReplyThread.
 */
package com.hd.jzbclientofandroid;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import service.ProgressHelper;

/*
 * 回复内容监听器
 */
class ReplySubmitListener implements View.OnClickListener {

	final ReplyActivity activity;

	ReplySubmitListener(ReplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Empty text or a single space is rejected with a centred toast, and nothing is sent.
		if (activity.contentEdit.getText().toString().length() == 0
				|| " ".equals(activity.contentEdit.getText().toString())) {
			Toast toast = Toast.makeText(activity.getApplicationContext(), "回复内容不能为空", Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			return;
		}
		
		try {
			// replyProgress must exist before the thread starts, because ReplyResultHandler
			// dismisses it.
			activity.replyProgress = new ProgressHelper(activity);
			ReplyThread replyThread = new ReplyThread(activity, activity);
			replyThread.start();
			
		} catch (Exception e) {

		}

	}
}
