/*
 * Dismisses the progress dialog, then renders the three fields HomeDataLoader fills, each
 * independently: columns through showChatGrid, the first recommended article through
 * showRecommend, and the news list through showArticles. A failed code or parse in one part does
 * not stop the others.
 */
package com.hd.jzbclientofandroid.view.main;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import java.util.ArrayList;

import model.Post;
import app.parse.ColumnListParser;
import app.parse.InformationArticleParser;

import org.json.JSONException;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

/**
 * 获取行业互动的数据处理器
 * @see Handler
 */
class InteractionDataHandler extends Handler {
	
	final InteractionActivity activity;

	InteractionDataHandler(InteractionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.progress.dismiss();
		if (activity.columnsResult.getRetCode() == 0) {
			System.out.println(activity.columnsResult.getRetObjs());
			JSONParser parser = new JSONParser();
			JSONObject obj = null;
			try {
				// A parse failure is logged and leaves obj null, which skips the grid.
				obj = (JSONObject) parser.parse(activity.columnsResult.getRetObjs());
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The columns array must be present under the key "clumns"; otherwise the grid is left
			// as it was.
			if (obj != null && obj.get("clumns") != null) {
				ArrayList columns = ColumnListParser.parseList((JSONArray) obj.get("clumns"));
				activity.showChatGrid(columns);
			}
		} else if (activity.columnsResult.getRetCode() == 1) {
			Toast toast = Toast.makeText(activity.getApplicationContext(),activity.columnsResult.getRetMsg(), Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
		if (activity.recommendResult.getRetCode() == 0) {
			try {
				activity.recommendList = InformationArticleParser.parseDetailList(activity.recommendResult.getRetObjs());
				if (activity.recommendList != null && activity.recommendList.size() > 0) {
					activity.showRecommend((Post) activity.recommendList.get(0));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// News is shown only when the parsed list is non-null and non-empty.
		if (activity.newsResult.getRetCode() == 0) {
			try {
				activity.newsArticles = InformationArticleParser.parseDetailList(activity.newsResult.getRetObjs());
				if (activity.newsArticles != null && activity.newsArticles.size() > 0) {
					activity.showArticles(activity.newsArticles);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
