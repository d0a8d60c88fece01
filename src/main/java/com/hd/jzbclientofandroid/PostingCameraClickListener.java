/*
 * Closes the add-image popup if it is showing, then starts the system camera. The camera is asked
 * to write the photo to the activity's imageUri, and its result comes back with request code 1.
 */
package com.hd.jzbclientofandroid;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * 获取拍照url
 */
class PostingCameraClickListener implements View.OnClickListener {
	
	final PostingActivity activity ;
	
	PostingCameraClickListener(PostingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss();
		}
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); // "android.media.action.IMAGE_CAPTURE"
		// 设置系统相机拍摄照片完成后图片文件的存放地址
		intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.imageUri);
		activity.startActivityForResult(intent, 1);
	}

}
