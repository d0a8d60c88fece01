/*
 * Requests the next page of posts for the current column on a worker thread. It advances
 * activity.page before building the request, so from page 1 it asks for pageNum 2. It reloads the
 * config and session id, sends getClumnPosts with page size 10, stores the result in pageResult
 * and signals host.moreHandler.
 */
package com.hd.jzbclientofandroid;

import java.util.HashMap;
import java.util.Map;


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
	    	ImageUrls request = new ImageUrls();
	    	
	    	Map<String,String> params = new HashMap<String,String>();
	    	params.put("cmd", "getClumnPosts");
	    	activity.loadClientConfig();
		    // columnIndex must be a valid index into the configured columns, or get throws before
		    // any request is sent.
		    String columnId = ((Settings)AppState.bbsConfig.getColumns().get(activity.columnIndex)).getId()+"";
	    	params.put("clumnId",columnId);
	    	params.put("pageNum", activity.page+"");
	    	params.put("pageSize", "10");
	    	params.put("termType", "121");
	    	activity.loadSessionId();
	    	params.put("sessionId", UserSession.sessionId);
	        request.setParams(params);
	        activity.pageResult = new RequestResult(request);
	        host.moreHandler.sendEmptyMessage(0);
		}
}
