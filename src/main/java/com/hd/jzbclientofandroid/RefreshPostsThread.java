/*
 * Requests the first page of posts for the current column on a worker thread. It resets
 * activity.page to 1, so a later LoadPostsPageThread asks for page 2. It reloads the config and
 * session id, sends getClumnPosts with page size 10 and stores pageResult. It then signals
 * host.postHandler rather than moreHandler, keeping a refresh apart from a load-more.
 */
package com.hd.jzbclientofandroid;

import java.util.HashMap;
import java.util.Map;


import model.ImageUrls;
import model.Settings;
import service.AppState;
import service.RequestResult;
import service.UserSession;

class RefreshPostsThread extends Thread
{
	final PostsActivity activity;
	private PostsActivity host;
	public RefreshPostsThread(PostsActivity activity,PostsActivity host)
	{
		this.activity=activity;
		this.host = host;
	}

		public void run()
		{
	    	ImageUrls request = new ImageUrls();
	    	
	    	activity.page = 1;
	    	
	    	Map<String,String> params = new HashMap<String,String>();
	    	params.put("cmd", "getClumnPosts");
	    	activity.loadClientConfig();
		    String columnId = ((Settings)AppState.bbsConfig.getColumns().get(activity.columnIndex)).getId()+"";
	    	params.put("clumnId",columnId);
	    	params.put("pageNum", activity.page+"");
	    	params.put("pageSize", "10");
	    	params.put("termType", "121");
	    	activity.loadSessionId();
	    	params.put("sessionId", UserSession.sessionId);
	        request.setParams(params);
	        activity.pageResult = new RequestResult(request);
	        host.postHandler.sendEmptyMessage(0);
		}
}
