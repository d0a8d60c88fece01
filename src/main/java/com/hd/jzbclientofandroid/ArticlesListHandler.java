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
		activity.dataHelper.dismiss();
		if (activity.requestHelper.getRetCode() == 0) {
			// The raw article JSON is cached under "getNotices"/"articles" before it is parsed.
			SharedPreferences shared = activity.getSharedPreferences(
					"getNotices", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = shared.edit();
			editor.putString("articles", activity.requestHelper.getRetObjs());
			editor.commit();

			// listStyle holds the total article count. Load-more compares the adapter counts
			// against it.
			activity.listStyle = InformationArticleParser.parseTotal(activity.requestHelper
					.getRetObjs()); // json解析文章总的条数
			System.out.println("数量" + activity.listStyle);
			try {
				activity.listItems = InformationArticleParser.parseDetailList(activity.requestHelper
						.getRetObjs());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// A first page with fewer than 10 items means there are no further pages, so
			// pull-to-load is turned off.
			if (activity.listItems.size() < 10) {
				activity.listView.setPullLoadEnable(false);
			} else {
				activity.listView.setPullLoadEnable(true);
			}
			// Template 2 uses showTemplateThree and template 3 uses showTemplateTwo. Any other
			// value shows nothing.
			if (activity.template == 2) {
				activity.showTemplateThree(activity.listItems);
			} else if (activity.template == 1) {
				activity.showTemplateOne(activity.listItems);
			} else if (activity.template == 3) {
				activity.showTemplateTwo(activity.listItems);
			}
		} else if (activity.requestHelper.getRetCode() == 1) {
			Toast toast = Toast.makeText(activity.getApplicationContext(),
					activity.requestHelper.getRetMsg(), Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}


	}
}
