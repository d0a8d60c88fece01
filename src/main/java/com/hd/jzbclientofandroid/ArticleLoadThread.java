package com.hd.jzbclientofandroid;

import java.util.HashMap;
import java.util.Map;

import org.json.simple.parser.JSONParser;

import model.ImageUrls;
import service.RequestResult;
import service.UserSession;

class ArticleLoadThread extends Thread
{
	private ArticlesActivity activity;
	final ArticlesActivity owner;
	
	public ArticleLoadThread(ArticlesActivity owner1,ArticlesActivity activity1)
	{
		super();
		owner = owner1;
		activity = activity1;
	}
	
	@Override
	public void run()
	{
		owner.pageNumber++;
		JSONParser parser = new JSONParser();
		ImageUrls request = new ImageUrls();
		Map params = new HashMap();
        params.put("cmd", "getArticles");
        if(!("All".equals(owner.category))) 
        	params.put("category", owner.category);
        params.put("pageNum", owner.pageNumber+"");
        params.put("pageSize","10");
        params.put("termType","121");  
        owner.loadSessionId();
        params.put("sessionId",UserSession.sessionId);
        request.setParams(params);
        owner.requestHelper = new RequestResult(request);
        activity.updateHandler.sendEmptyMessage(0);
	}
}
