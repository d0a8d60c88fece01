/*
 * Requests the next page of merchants on a background thread. It increments pageIndex and builds a
 * getMerchants request with a page size of 10 for the selected tab or category. The reply is
 * stored in merchantsResult, and the host's loadHandler is signalled. LoadMoreRunnable2 passes the
 * same activity as both arguments.
 */
package com.hd.jzbclientofandroid;

import java.util.HashMap;
import java.util.Map;

import model.ImageUrls;
import service.RequestResult;
import service.UserSession;

//详情下一页
class MoreMerchantsThread extends Thread{
	private MerchantsByTypeActivity host ;
	final MerchantsByTypeActivity activity;

    public MoreMerchantsThread(MerchantsByTypeActivity activity, MerchantsByTypeActivity host) {
        super();
        this.activity = activity;
		this.host = host;
    }

	/**
	 * pageIndex rises before the request is made, so after the first page it goes from 1 to 2, and
	 * it stays advanced even if the request fails.
	 */
	public void run(){
		//页码++
		activity.pageIndex++;
         ImageUrls request = new ImageUrls();
         Map<String, String> map = new HashMap<String, String>();
         map.put("cmd", "getMerchants");
         // When tab titles exist, the selected tab's title is the merchant type; otherwise the
         // screen's category is used.
         map.put("merchType", activity.typeTitles != null ? activity.typeTitles[activity.selectedIndex] : activity.category);
 		 map.put("pageNum", activity.pageIndex + "");
 		 map.put("pageSize", "10");
         map.put("termType", "121");
         activity.loadSessionId();
 		map.put("sessionId", UserSession.sessionId);
 		request.setParams(map);
 		activity.merchantsResult= new RequestResult(request); 
 		host.loadHandler.sendEmptyMessage(0);
	}

}
