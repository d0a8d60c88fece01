/*
 * Fetches the content of one property service on a worker thread. It sends getCommServiceContent
 * with the activity's serviceId and the session id reloaded by loadSessionId. It then stores the
 * RequestResult in contentResult before signalling host.handler, which reads that field.
 */
package com.hd.jzbclientofandroid;

import java.util.HashMap;
import java.util.Map;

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
	    	ImageUrls request = new ImageUrls();
	        
      	    Map<String,String> params = new HashMap<String,String>();
            params.put("cmd", "getCommServiceContent");
            
            // Concatenation sends a null serviceId as the text null rather than failing here.
            params.put("id", activity.serviceId+"");
	        
            params.put("termType", "121");
            activity.loadSessionId();
          	params.put("sessionId", UserSession.sessionId);
	        request.setParams(params);
	        activity.contentResult = new RequestResult(request);
	        host.handler.sendEmptyMessage(0);
		}
}
