package com.hd.jzbclientofandroid;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import app.parse.PostParser;
import org.json.JSONException;

class PostsHandler extends Handler {
	
	final PostsActivity activity ;
	
	PostsHandler(PostsActivity activity) {
		this.activity =activity ;
	}
	
	@Override
	public void handleMessage(Message msg) {
		activity.dataService.dismiss();
		if (activity.configLoader.getRetCode() == 0) {
			
			activity.pageCount = PostParser.parseTotal(activity.configLoader.getRetObjs());
			System.out.println("数量" + activity.pageCount);
			try {
				activity.postList = PostParser.parsePostPage(activity.configLoader.getRetObjs());
			} catch (JSONException e) {
				e.printStackTrace();
			}

			if (activity.postList.size() < 10) {
				activity.postListView.setPullLoadEnable(false);
			} else {
				activity.postListView.setPullLoadEnable(true);
			}

			activity.showPosts(activity.postList);

		} else if (activity.configLoader.getRetCode() == 1) {
			Toast toast = Toast.makeText(activity.getApplicationContext(), activity.configLoader.getRetMsg(),
					Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}
	
}
