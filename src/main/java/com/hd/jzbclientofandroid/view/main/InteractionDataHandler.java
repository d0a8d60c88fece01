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
		// Return code 0 shows the column grid; 1 shows the server message as a centered long
		// toast; any other code shows nothing.
		if (activity.sessionService.getRetCode() == 0) {
			System.out.println(activity.sessionService.getRetObjs());
			JSONParser parser = new JSONParser();
			JSONObject obj = null;
			try {
				obj = (JSONObject) parser.parse(activity.sessionService.getRetObjs());
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (obj != null && obj.get("clumns") != null) {
				ArrayList columns = ColumnListParser.parseList((JSONArray) obj.get("clumns"));
				activity.showChatGrid(columns);
			}
		} else if (activity.sessionService.getRetCode() == 1) {
			Toast toast = Toast.makeText(activity.getApplicationContext(),activity.sessionService.getRetMsg(), Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
		if (activity.imageService.getRetCode() == 0) {
			try {
				activity.chatList = InformationArticleParser.parseDetailList(activity.imageService.getRetObjs());
				// Only the first parsed entry becomes the recommendation; a null or empty list
				// leaves it untouched.
				if (activity.chatList != null && activity.chatList.size() > 0) {
					activity.showRecommend((Post) activity.chatList.get(0));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		if (activity.chatService.getRetCode() == 0) {
			try {
				activity.articleItems = InformationArticleParser.parseDetailList(activity.chatService.getRetObjs());
				if (activity.articleItems != null && activity.articleItems.size() > 0) {
					activity.showArticles(activity.articleItems);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
