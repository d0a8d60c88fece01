/*
 * Fetches the latest notice for PropertyCenterActivity. onPreExecute creates the progress helper.
 * The background step requests one article of the notice category and returns the first article's
 * id. The UI step loads that notice through activity.loadData, or for 0 closes the progress and
 * shows a failure toast. Any exception in the background step yields 0.
 */
package com.hd.jzbclientofandroid.view.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.Gravity;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

import app.parse.InformationArticleParser;
import model.ImageUrls;
import model.Post;
import service.ProgressHelper;
import service.RequestResult;
import service.UserSession;

/* 获取公告服务 */
class NoticeLoadTask extends AsyncTask<Void, Void, Integer> {
	
	NoticeLoadTask(PropertyCenterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected void onPreExecute() {
		activity.progress = new ProgressHelper(activity);
		super.onPreExecute();
	}

	@Override
	protected Integer doInBackground(Void... data) {
		return loadNotice(data);
	}


	@Override
	protected void onPostExecute(Integer result) {
		onNoticeLoaded(result);
	}

	
	protected Integer loadNotice(Void... data) {
		try {
			ImageUrls request = new ImageUrls();
			Map<String, String> params = new HashMap<String, String>();
			params.put("cmd", "getArticles");
			params.put("category", "公告通知");
			params.put("pageNum", "1");
			params.put("pageSize", "1");
			params.put("termType", "121");
			activity.loadSessionId();
			params.put("sessionId", UserSession.sessionId);
			
			request.setParams(params);
			// The request result is kept on the activity as noticeResult.
			activity.noticeResult = new RequestResult(request);
			
			// Only a code 0 response is cached; its raw payload is saved under noticeInfo before
			// parsing.
			if (activity.noticeResult.getRetCode() == 0) {
				/* 设置要存储的键值对 */
				SharedPreferences.Editor editor = activity.getSharedPreferences(
						"getNoticeMsg", Context.MODE_MULTI_PROCESS).edit();
				editor.putString("noticeInfo", activity.noticeResult.getRetObjs());
				editor.commit();
				
				ArrayList<Post> posts = null;
				try {
					posts = InformationArticleParser.parseDetailList(activity.noticeResult.getRetObjs());
				} catch (JSONException e) {
					e.printStackTrace();
				}

				// An empty list, a parse failure or a non-zero code all fall through to 0, which
				// the UI step treats as failure.
				if (posts != null && posts.size() > 0) {
					Post post = posts.get(0);
					return post.getId();
				}
			}
		} catch (Exception e) {
		}
		
		return 0;
	}

	protected void onNoticeLoaded(Integer noticeId) {
		if (noticeId != 0) {
			try {
				// Exceptions from loadData are dropped here; only the 0 branch dismisses the
				// progress in this method.
				activity.loadData(noticeId);
			} catch (Exception e) {
			}
		} else {
			activity.progress.dismiss();
			Toast toast = Toast.makeText(activity.getApplicationContext(),
					"获取公告失败", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
		
		super.onPostExecute(noticeId);
	}
	
	private PropertyCenterActivity activity;
}
