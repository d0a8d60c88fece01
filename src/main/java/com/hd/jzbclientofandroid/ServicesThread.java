/*
 * Fetches the property-services list on a worker thread. It sends getCommServices with the session
 * id reloaded by loadSessionId, stores the RequestResult in servicesResult and then signals
 * host.loadHandler, which reads that field.
 */
package com.hd.jzbclientofandroid;

import java.util.HashMap;
import java.util.Map;

import model.ImageUrls;
import service.RequestResult;
import service.UserSession;

class ServicesThread extends Thread
{
	final PropertyServicesActivity activity;
	private PropertyServicesActivity host;
	public ServicesThread(PropertyServicesActivity activity,PropertyServicesActivity host)
	{
		this.activity=activity;
		this.host = host;
	}

	public void run()
	{
		ImageUrls request = new ImageUrls();

		Map<String,String> params = new HashMap<String,String>();
		params.put("cmd", "getCommServices");
		// Category All sends no category parameter; any other value, null included, is sent as it
		// is.
		if(!"All".equals(activity.category))
		{
			params.put("category", activity.category);
		}
		params.put("termType", "121");
		activity.loadSessionId();
		params.put("sessionId", UserSession.sessionId);
		request.setParams(params);
		activity.servicesResult = new RequestResult(request);
		host.loadHandler.sendEmptyMessage(0);
	}
}
