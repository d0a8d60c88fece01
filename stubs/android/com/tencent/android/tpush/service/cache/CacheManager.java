// A plain stand-in for the push SDK (served by no registry here): the registration it holds is the token.
package com.tencent.android.tpush.service.cache;

import android.content.Context;

import com.tencent.android.tpush.XGPushConfig;

public class CacheManager {
	public static String getRegisterInfo(Context context) {
		return XGPushConfig.getToken(context);
	}
}
