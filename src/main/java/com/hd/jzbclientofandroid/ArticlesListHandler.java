/*
 * Handles the first-page article reply on the UI thread, dismissing the page progress dialog
 * first. On code 0 it caches the raw JSON under "articles" in "getNotices", records the total
 * count, parses the rows into listItems and shows them with the activity's template. Code 1 shows
 * the server's message, and other codes only close the dialog.
 */
package com.hd.jzbclientofandroid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import org.json.JSONException;

import app.parse.InformationArticleParser;

// 文章列表请求完成后缓存结果并按模板显示
class ArticlesListHandler extends Handler {
	final ArticlesActivity activity;

	ArticlesListHandler(ArticlesActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.pageProgress.dismiss();
		if (activity.pageResult.getRetCode() == 0) {
			SharedPreferences shared = activity.getSharedPreferences(
					"getNotices", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = shared.edit();
			editor.putString("articles", activity.pageResult.getRetObjs());
			editor.commit();

			// totalCount holds the total article count. Load-more compares the adapter counts
			// against it.
			activity.totalCount = InformationArticleParser.parseTotal(activity.pageResult
					.getRetObjs()); // json解析文章总的条数
			System.out.println("数量" + activity.totalCount);
			// On a JSONException listItems keeps its previous value, and that value is what gets
			// sized and shown below.
			try {
				activity.listItems = InformationArticleParser.parseDetailList(activity.pageResult
						.getRetObjs());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// With fewer than 10 rows, e.g. 7, pull-to-load is turned off; 10 or more turns it on.
			if (activity.listItems.size() < 10) {
				activity.listView.setPullLoadEnable(false);
			} else {
				activity.listView.setPullLoadEnable(true);
			}
			// Template numbers map crosswise: 2 uses showTemplateThree and 3 uses showTemplateTwo.
			// Any other value shows nothing.
			if (activity.template == 2) {
				activity.showTemplateThree(activity.listItems);
			} else if (activity.template == 1) {
				activity.showTemplateOne(activity.listItems);
			} else if (activity.template == 3) {
				activity.showTemplateTwo(activity.listItems);
			}
		} else if (activity.pageResult.getRetCode() == 1) {
			Toast toast = Toast.makeText(activity.getApplicationContext(),
					activity.pageResult.getRetMsg(), Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}


	}
}
