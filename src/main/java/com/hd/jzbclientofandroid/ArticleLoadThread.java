/*
 * Background thread that fetches the next page of articles for the articles screen and reports
 * back through the host's handler. It bumps the shared page counter, builds a getArticles request
 * with paging, terminal type and session fields, stores the result in the activity's pageResult,
 * and then sends empty message 0 to moreHandler.
 */
package com.hd.jzbclientofandroid;

import java.util.HashMap;
import java.util.Map;


import model.ImageUrls;
import service.RequestResult;
import service.UserSession;

class ArticleLoadThread extends Thread
{
	private ArticlesActivity host;
	final ArticlesActivity activity;
	
	public ArticleLoadThread(ArticlesActivity activity,ArticlesActivity host)
	{
		super();
		this.activity = activity;
		this.host = host;
	}
	
	@Override
	public void run()
	{
		// The counter is raised before the request is built, so a counter of 0 asks for page 1.
		activity.pageNumber++;
		ImageUrls request = new ImageUrls();
		Map params = new HashMap();
        params.put("cmd", "getArticles");
        // The category filter is sent only when the category is not "All".
        if(!("All".equals(activity.category))) 
        	params.put("category", activity.category);
        params.put("pageNum", activity.pageNumber+"");
        params.put("pageSize","10");
        params.put("termType","121");  
        activity.loadSessionId();
        params.put("sessionId",UserSession.sessionId);
        request.setParams(params);
        activity.pageResult = new RequestResult(request);
        host.moreHandler.sendEmptyMessage(0);
	}
}
