package service;

import android.content.Context;

public class UpdateLauncher {
	
	/**
	 * 开始更新.
	 * 
	 * @param url 新版下载Url.
	 */
    public static void startUpdate(Context ctx, String url) {
    	// 显示升级对话框
    	new UpdateDialog(ctx, url).show();
    }
}
