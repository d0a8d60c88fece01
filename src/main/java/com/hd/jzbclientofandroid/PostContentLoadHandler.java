/*
 * Handles the loaded post reply in pageResult. It closes the page progress, parses the post and
 * the total reply count, decides whether pull-to-load-more is allowed, and shows the post.
 */
package com.hd.jzbclientofandroid;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import app.parse.PostContentAndReplyParser;

class PostContentLoadHandler extends Handler {
	
	final PostContentActivity activity ;
	
	PostContentLoadHandler(PostContentActivity activity ) {
		this.activity =activity ;
	}
	
	/** 处理异步任务 */
	@Override
	public void handleMessage(Message msg) {
		activity.pageProgress.dismiss();
		if (activity.pageResult.getRetCode() == 0) {
			System.out.println(activity.pageResult.getRetObjs());

			activity.post = PostContentAndReplyParser.parsePostContentAndReply(activity.pageResult.getRetObjs());

			// replyCount is the total number of replies: with pages of 10, a total of 7 disables
			// loading more, while 10 or above keeps it enabled.
			activity.replyCount = PostContentAndReplyParser.parseTotal(activity.pageResult.getRetObjs());
			if(activity.replyCount<10){
				activity.repliesList.setPullLoadEnable(false);
			}else{
				activity.repliesList.setPullLoadEnable(true);
			}

			activity.showPost(activity.post);
		} 
		else if (activity.pageResult.getRetCode() == 1) { 
			Toast toast = Toast.makeText(activity.getApplicationContext(), activity.pageResult.getRetMsg(), Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
    		toast.show(); 
	    } 
		
	}

}
