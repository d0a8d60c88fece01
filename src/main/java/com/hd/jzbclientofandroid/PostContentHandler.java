/*
 * Handles a reply page held in the activity's pageResult. On code 0 it parses the post and replies
 * and passes them to fillReplies; on code 1 it shows the server message.
 */
package com.hd.jzbclientofandroid;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import app.parse.PostContentAndReplyParser;

class PostContentHandler extends Handler {

	final PostContentActivity activity ;
	
	PostContentHandler(PostContentActivity activity ) {
		this.activity =activity ;
	}
	
	/** 处理异步任务 */
	@Override
	public void handleMessage(Message msg) {

		// Unlike the load handler, this closes no progress and leaves pull loading unchanged;
		// codes other than 0 and 1 are ignored.
		if (activity.pageResult.getRetCode() == 0) {

			// 分页
			activity.post = PostContentAndReplyParser.parsePostContentAndReply(activity.pageResult.getRetObjs());
			activity.fillReplies(activity.post);

		} 
		else if (activity.pageResult.getRetCode() == 1) { 
			Toast toast = Toast.makeText(activity.getApplicationContext(), activity.pageResult.getRetMsg(), Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
	        toast.show(); 
	    } 

	}
	
}
