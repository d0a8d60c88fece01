// A plain stand-in for the push SDK (served by no registry here): registration makes a local token, and the
// account and tags set are remembered (readable through getAccount/getTags) until unregisterPush.
package com.tencent.android.tpush;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class XGPushManager {
	static String token;
	private static String account;
	private static final Set<String> tags = new LinkedHashSet<String>();

	public static synchronized void registerPush(Context context, XGIOperateCallback callback) {
		if (token == null) token = UUID.randomUUID().toString().replace("-", "");
		if (callback != null) callback.onSuccess(token, 0);
	}

	public static synchronized void registerPush(Context context, String account) {
		registerPush(context, (XGIOperateCallback) null);
		XGPushManager.account = account;
	}

	public static synchronized void setTag(Context context, String tag) {
		tags.add(tag);
	}

	public static synchronized void unregisterPush(Context context) {
		token = null;
		account = null;
		tags.clear();
	}

	public static synchronized String getAccount() {
		return account;
	}

	public static synchronized Set<String> getTags() {
		return new LinkedHashSet<String>(tags);
	}
}
