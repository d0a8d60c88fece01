/*
 * Click handler for AdvicePublishActivity's popup: it closes the popup if it is open, then opens
 * the system gallery picker for images.
 */
package com.hd.jzbclientofandroid;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class AlbumPickClickListener implements View.OnClickListener {

	final AdvicePublishActivity activity;

	AlbumPickClickListener(AdvicePublishActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// 隐藏弹出窗口
		if (activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss();
		}
		// 从相册选取图片, 结果在 onActivityResult 的请求码0
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		activity.startActivityForResult(intent, 0);
	}
}
