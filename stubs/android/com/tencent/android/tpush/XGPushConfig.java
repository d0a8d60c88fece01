// A plain stand-in for the push SDK (served by no registry here): its settings and the token it made.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
	static boolean debug;

	public static void enableDebug(Context context, boolean on) {
		debug = on;
	}

	public static String getToken(Context context) {
		synchronized (XGPushManager.class) {
			return XGPushManager.token;
		}
	}
}
