package com.hd.jzbclientofandroid;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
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
		activity.loader.dismiss();
		if (activity.sessionHelper.getRetCode() == 0)
		{
			SharedPreferences.Editor editor = activity.getSharedPreferences("getNotices", 0).edit();
			editor.putString("notices", activity.sessionHelper.getRetObjs());
			editor.commit();
			activity.itemCount = InformationArticleParser.parseTotal(activity.sessionHelper.getRetObjs());
			System.out.println("数量" + activity.itemCount);
			if (activity.itemCount < 10)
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
				activity.items = InformationArticleParser.parseDetailList(activity.sessionHelper.getRetObjs());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			activity.bindList(activity.items);
		}
		else if (activity.sessionHelper.getRetCode() == 1)
		{
			Toast toast = Toast.makeText(activity.getApplicationContext(), activity.sessionHelper.getRetMsg(), 1);
			toast.setGravity(17, 0, 0);
			toast.show();
		}
	}
}
