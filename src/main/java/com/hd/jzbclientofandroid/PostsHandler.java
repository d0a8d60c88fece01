/*
 * Handles a page of posts held in pageResult after closing the progress. On code 0 it reads the
 * total and the post list, decides whether more can be pulled and shows the posts. On code 1 it
 * shows the server message.
 */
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
		activity.pageProgress.dismiss();
		if (activity.pageResult.getRetCode() == 0) {
			
			activity.totalCount = PostParser.parseTotal(activity.pageResult.getRetObjs());
			System.out.println("数量" + activity.totalCount);
			try {
				// If parsing throws, the trace is printed and postList keeps its previous value,
				// which is then shown.
				activity.postList = PostParser.parsePostPage(activity.pageResult.getRetObjs());
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// A page of fewer than 10 posts is treated as the last: 7 posts disable pull loading,
			// 10 enable it.
			if (activity.postList.size() < 10) {
				activity.postListView.setPullLoadEnable(false);
			} else {
				activity.postListView.setPullLoadEnable(true);
			}

			activity.showPosts(activity.postList);

		} else if (activity.pageResult.getRetCode() == 1) {
			Toast toast = Toast.makeText(activity.getApplicationContext(), activity.pageResult.getRetMsg(),
					Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}
	
}
