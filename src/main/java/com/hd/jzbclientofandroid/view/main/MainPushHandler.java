/*
 * Logs each received message's object under the TPush tag and prints the device push token. It
 * holds MainActivity through a weak reference so the handler does not keep the activity alive.
 */
package com.hd.jzbclientofandroid.view.main;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tencent.android.tpush.XGPushConfig;

import java.lang.ref.WeakReference;

class MainPushHandler extends Handler {
	
	WeakReference activityRef;
	
	MainPushHandler(MainActivity activity){
		activityRef = new WeakReference(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		MainActivity activity = (MainActivity) activityRef.get();
		if(activity == null)activity = new MainActivity();
		if (msg != null) {
			Log.w("TPush", msg.obj.toString());
			System.out.println("设备Token:"+XGPushConfig.getToken(activity));
		}
	}
}
