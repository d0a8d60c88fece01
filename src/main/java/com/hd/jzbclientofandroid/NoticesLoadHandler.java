/*
 * Handles the first-page reply in activity.pageResult and dismisses the progress. On return code 0
 * it caches the raw reply under getNotices, reads the total count, sets pull-to-load, then parses
 * the list and binds it. On code 1 it shows the server's message in a toast.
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

class NoticesLoadHandler extends Handler
{
	CommunityBulletinActivity activity;

	NoticesLoadHandler(CommunityBulletinActivity activity)
	{
		this.activity = activity;
	}

	public void handleMessage(Message message)
	{
		activity.pageProgress.dismiss();
		if (activity.pageResult.getRetCode() == 0)
		{
			SharedPreferences.Editor editor = activity.getSharedPreferences("getNotices", Context.MODE_PRIVATE).edit();
			editor.putString("notices", activity.pageResult.getRetObjs());
			editor.commit();
			activity.totalCount = InformationArticleParser.parseTotal(activity.pageResult.getRetObjs());
			System.out.println("数量" + activity.totalCount);
			// With a page size of 10, a total below 10 fits on the first page. For example, 7
			// items leave nothing more to load, while a total of 10 or more enables loading more.
			if (activity.totalCount < 10)
			{
				activity.listView.setPullLoadEnable(false);
			}
			else
			{
				//如果条目数不少于10，则应该显示加载更多
				activity.listView.setPullLoadEnable(true);
			}
			try
			{
				activity.items = InformationArticleParser.parseDetailList(activity.pageResult.getRetObjs());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			activity.bindList(activity.items);
		}
		else if (activity.pageResult.getRetCode() == 1)
		{
			Toast toast = Toast.makeText(activity.getApplicationContext(), activity.pageResult.getRetMsg(), Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}
}
