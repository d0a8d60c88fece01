// A plain stand-in for the push SDK (served by no registry here): the result of a push operation.
package com.tencent.android.tpush;

public interface XGIOperateCallback {
	void onSuccess(Object data, int flag);

	void onFail(Object data, int errCode, String msg);
}
