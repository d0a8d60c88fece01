/*
 * Click handler that closes the activity's popup and launches the camera, which saves its photo to
 * the prepared imageUri.
 */
package com.hd.jzbclientofandroid;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class PhotoCaptureClickListener implements View.OnClickListener{
	
	final AdvicePublishActivity activity;
	
	PhotoCaptureClickListener(AdvicePublishActivity activity){
		this.activity=activity;
	}
	
	public void onClick(View v) {
		// 隐藏弹出窗口
		if (activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss();
		}
		// Without an imageUri nothing is launched. Request code 1 identifies the capture result
		// when it comes back.
		if (activity.imageUri != null) {
			Intent intent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					activity.imageUri);
			activity.startActivityForResult(intent, 1);
		}
	}
}
