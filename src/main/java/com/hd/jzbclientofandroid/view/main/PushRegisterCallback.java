/*
 * Reports the push registration outcome: both paths log it under the TPush tag and send the same
 * text through the activity's handlerMessage. On success it also reads the cached registration
 * info.
 */
package com.hd.jzbclientofandroid.view.main;

import android.util.Log;

import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.service.cache.CacheManager;

class PushRegisterCallback implements XGIOperateCallback {
	
	final MainActivity activity;
	
	PushRegisterCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFail(Object data, int errCode, String msg) {
		Log.w("TPush", "+++ register push fail. token:" + data + ", errCode:" + errCode + ",msg:" + msg);
		activity.handlerMessage.obj = "+++ register push fail. token:" + data + ", errCode:" + errCode + ",msg:" + msg;
		// sendToTarget hands this Message to its handler's queue, so handlerMessage must be a
		// fresh Message for each send.
		activity.handlerMessage.sendToTarget();
	}

	@Override
	public void onSuccess(Object data, int flag) {
		Log.w("TPush", "+++ register push sucess. token:" + data);
		activity.handlerMessage.obj = "+++ register push sucess. token:" + data;
		activity.handlerMessage.sendToTarget();
		CacheManager.getRegisterInfo(activity.getApplicationContext());
	}
				
}
