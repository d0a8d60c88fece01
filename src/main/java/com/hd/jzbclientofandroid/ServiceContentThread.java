package com.hd.jzbclientofandroid;

import java.util.HashMap;
import java.util.Map;

import org.json.simple.parser.JSONParser;

import model.ImageUrls;
import service.RequestResult;
import service.UserSession;

class ServiceContentThread extends Thread
{
	final PropertyServiceContentActivity activity;
	private PropertyServiceContentActivity host;
	public ServiceContentThread(PropertyServiceContentActivity activity,PropertyServiceContentActivity host)
	{
		this.activity=activity;
		this.host = host;
	}

		public void run()
		{
			JSONParser parser = new JSONParser();
	    	ImageUrls imageurls = new ImageUrls();
	        
      	    Map<String,String> params = new HashMap<String,String>();
            params.put("cmd", "getCommServiceContent");
            
            params.put("id", activity.serviceId+"");
	        
            params.put("termType", "121");
            activity.loadSessionId();
          	params.put("sessionId", UserSession.sessionId);
	        imageurls.setParams(params);
	        activity.contentResult = new RequestResult(imageurls);
	        host.handler.sendEmptyMessage(0);
		}
}
