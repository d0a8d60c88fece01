/*
 * Handles a page reply on the UI thread. Code 0 parses the rows into listItems and passes them to
 * fillTemplateData. Code 1 shows the server's message in a short centered toast, and other codes
 * do nothing.
 */
package com.hd.jzbclientofandroid;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import org.json.JSONException;

import app.parse.InformationArticleParser;

// 加载更多文章完成后把数据填入当前模板
class ArticlesRefreshHandler extends Handler {
	final ArticlesActivity activity;

	ArticlesRefreshHandler(ArticlesActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.pageResult.getRetCode() == 0) {
			// If parsing throws, listItems keeps its earlier rows and those are passed on instead.
			try {
				activity.listItems = InformationArticleParser.parseDetailList(activity.pageResult
						.getRetObjs());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			activity.fillTemplateData(activity.listItems);
		} else if (activity.pageResult.getRetCode() == 1) {
			Toast toast = Toast.makeText(activity.getApplicationContext(),
					activity.pageResult.getRetMsg(), Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}
}
