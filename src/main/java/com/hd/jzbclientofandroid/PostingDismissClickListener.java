/*
 * Closes the add-image popup of the posting screen; when the popup is already hidden, a click does
 * nothing.
 */
package com.hd.jzbclientofandroid;

import android.view.View;

/**
 * 取消操作，退出添加图片提示框
 */
class PostingDismissClickListener implements View.OnClickListener {
	
	final PostingActivity activity ;
	
	PostingDismissClickListener(PostingActivity activity) {
		this.activity = activity;
	}
		
	@Override
	public void onClick(View v) {
		if (activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss();
		}
	}

}
