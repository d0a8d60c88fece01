/*
 * Click listener that closes the activity's popup window and does nothing when the popup is not
 * showing.
 */
package com.hd.jzbclientofandroid;

import android.view.View;

class AdvicePublishDismissListener implements View.OnClickListener {
	final AdvicePublishActivity activity;

	AdvicePublishDismissListener(AdvicePublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss(); // 关闭窗口
		}
	}
}
