/*
 * Requests page 1 of the merchant list on a background thread. It resets pageIndex to 1, builds a
 * getMerchants request with a page size of 10 and stores the reply in the activity's
 * merchantsResult. It then sends an empty message to the host's refreshHandler so the main thread
 * can read that result. MoreMerchantsThread continues from the pageIndex set here.
 */
package com.hd.jzbclientofandroid;

import java.util.HashMap;
import java.util.Map;

import model.ImageUrls;
import service.RequestResult;
import service.UserSession;

//详情第一页
class FirstPageMerchantsThread extends Thread{
	private MerchantsByTypeActivity host ;
	final MerchantsByTypeActivity activity;

    public FirstPageMerchantsThread(MerchantsByTypeActivity activity, MerchantsByTypeActivity host) {
        super();
        this.activity = activity;
		this.host = host;
    }

	public void run(){
         ImageUrls request = new ImageUrls();
         activity.pageIndex = 1;
         Map<String, String> map = new HashMap<String, String>();
         map.put("cmd", "getMerchants");
         // When tab titles exist, the selected tab's title is the merchant type; otherwise the
         // category passed to the screen is used.
         map.put("merchType", activity.typeTitles != null ? activity.typeTitles[activity.selectedIndex] : activity.category);
 		 map.put("pageNum", activity.pageIndex + "");
 		 map.put("pageSize", "10");
         map.put("termType", "121");
         // Runs before UserSession.sessionId is read on the next lines.
         activity.loadSessionId();
 		map.put("sessionId", UserSession.sessionId);
 		request.setParams(map);
 		activity.merchantsResult= new RequestResult(request); 
		host.refreshHandler.sendEmptyMessage(0);
	}

}
