/*
 * Checks the title and then the content before submitting a post; the first blank field shows a
 * centered toast and stops there. When both pass, it creates the save progress and starts
 * PostingThread.
 */
package com.hd.jzbclientofandroid;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import service.ProgressHelper;

/**
 * 监听器：发表贴子的“提交”按钮
 */
class PostingSubmitClickListener implements View.OnClickListener {
	
	final PostingActivity activity ;
	
	PostingSubmitClickListener(PostingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// 如果标题为空
		if (activity.titleEdit.getText().toString().length() == 0
				|| " ".equals(activity.titleEdit.getText().toString())) {
			Toast toast = Toast.makeText(activity.getApplicationContext(), "标题不能为空", Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} else {
			// 如果内容为空
			if (activity.contentEdit.getText().toString().length() == 0
					|| " ".equals(activity.contentEdit.getText().toString())) {
				Toast toast = Toast.makeText(activity.getApplicationContext(), "内容不能为空", Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			} else {
				try {
					// The progress must exist before the thread starts, since the save handler
					// dismisses saveProgress when the reply arrives.
					activity.saveProgress = new ProgressHelper(activity);
					new PostingThread(activity,activity).start();
				} catch (Exception e) {
				}
			}
		}

	}
}
