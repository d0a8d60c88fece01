/*
 * Dismisses the progress dialog, then reads noticeResult. Code 0 parses the notice and shows it if
 * the parse gives non-null, code 1 shows the server message in a short centred toast, and any
 * other code only closes the dialog.
 */
package com.hd.jzbclientofandroid.view.main;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import model.Post;
import app.parse.InformationArticleParser;

/**
 * 获取物业详情的数据处理器
 * @see Handler
 */
class PropertyDetailHandler extends Handler {
	
	final PropertyCenterActivity activity;
	
	PropertyDetailHandler(PropertyCenterActivity activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.progress.dismiss();

		if(activity.noticeResult.getRetCode()==0)
		{
			Post notice = InformationArticleParser.parse(activity.noticeResult.getRetObjs());
			if(notice!=null)activity.showNotice(notice);
		}
		else if(activity.noticeResult.getRetCode()==1)
		{
			Toast toast = Toast.makeText(activity.getApplicationContext(), activity.noticeResult.getRetMsg(), Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}
	
}
