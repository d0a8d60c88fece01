package com.hd.jzbclientofandroid;

import java.util.HashMap;
import java.util.Map;

import org.json.simple.parser.JSONParser;

import model.ImageUrls;
import model.Settings;
import service.AppState;
import service.RequestResult;
import service.UserSession;

/*获取帖子列表是耗时操作，开线程加载*/
class LoadPostsPageThread extends Thread
{
	final PostsActivity activity;
	private PostsActivity host;
	public LoadPostsPageThread(PostsActivity activity,PostsActivity host)
	{
		this.activity=activity;
		this.host = host;
	}

		public void run()
		{
			activity.page++;
			JSONParser parser = new JSONParser();
	    	ImageUrls imageurls = new ImageUrls();
	    	
	    	Map<String,String> params = new HashMap<String,String>();
	    	params.put("cmd", "getClumnPosts");
	    	activity.loadClientConfig();
		    String columnId = ((Settings)AppState.bbsConfig.getColumns().get(activity.category)).getId()+"";
	    	params.put("clumnId",columnId);
	    	params.put("pageNum", activity.page+"");
	    	params.put("pageSize", "10");
	    	params.put("termType", "121");
	    	activity.loadSessionId();
	    	params.put("sessionId", UserSession.sessionId);
	        imageurls.setParams(params);
	        activity.configLoader = new RequestResult(imageurls);
	        host.replyHandler.sendEmptyMessage(0);
		}
}
