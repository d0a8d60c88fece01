/*
 * When the home page request finishes, closes the progress dialog. On code 0 it caches the raw
 * payload in shared preferences and parses it as one JSON object. It then feeds the pmServices,
 * ADs, notice, profits and posts parts to the matching HomeActivity display methods, in that
 * order. On code 1 the server message appears as a centered long toast; other codes only close the
 * dialog.
 */
package com.hd.jzbclientofandroid.view.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

import app.parse.InformationArticleParser;
import app.parse.NoticeParser;
import app.parse.PostParser;
import app.parse.ProfitParser;
import model.Session;

/**
 * Handles the home page response stored in indexPageResult.
 */
class HomeDataHandler extends Handler {
	
	HomeDataHandler(HomeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		activity.progress.dismiss();
		if (activity.indexPageResult.getRetCode() == 0) {
			/* 将获取到的信息存入本地 */
			SharedPreferences sharedPreferences= 
					activity.getSharedPreferences("getIndexPageData", Context.MODE_MULTI_PROCESS); 
			
			/* 设置要存储的键值对 */
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString("homeInfo", activity.indexPageResult.getRetObjs());
			// commit writes synchronously, so the cached copy is saved before parsing starts and
			// is kept even if parsing later fails.
			editor.commit();
			
			/* 解析获取到的服务对象串 */
			JSONParser parser = new JSONParser();
			JSONObject obj = null;
			try {
				// A parse failure is only logged; obj then stays null for the reads below.
				obj = (JSONObject) parser.parse(activity.indexPageResult.getRetObjs());
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			ArrayList articles = 
					InformationArticleParser.parseList((JSONArray) obj.get("pmServices"));
			
			/* 显示精品九宫格 */
			activity.showFineGrid(articles);
			
			ArrayList banners = 
					InformationArticleParser.parseList((JSONArray) obj.get("ADs"));
			
			/* 显示滚动广告 */
			activity.showBanner(banners);
			
			Session noticeInfo = NoticeParser.parseNotice(obj.get("notice").toString());
			
			/* 显示社区公告信息 */
			activity.showAnnouncement(noticeInfo);
			
			ArrayList profits = ProfitParser.parseProfitList((JSONArray) obj.get("profits"));
			
			/* 显示商家列表 */
			activity.showProfits(profits);
			
			JSONArray newses = (JSONArray) obj.get("newses");
			// The parsed posts are rendered into activity.postList.
			ArrayList posts = PostParser.parsePostList((JSONArray) obj.get("posts"));
			
			/* 显示帖子信息 */
			activity.showPosts(posts, activity.postList);
			
		} else if (activity.indexPageResult.getRetCode() == 1) {
			Toast toast = Toast.makeText(activity.getApplicationContext(),
					activity.indexPageResult.getRetMsg(), Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}
	
	private HomeActivity activity;
}
