/*
 * Fetches merchant category info on a background thread and stores the reply in categoriesResult.
 * It then signals the host's loadHandler so the main thread can read that field, as
 * CategoriesHandler does.
 */
package com.hd.jzbclientofandroid;

import java.util.HashMap;
import java.util.Map;

import model.ImageUrls;
import service.RequestResult;
import service.UserSession;

//类目数据获取线程
class MerchantCategoryThread extends Thread{
	private MerchantsActivity host ;
	final MerchantsActivity activity;

    public MerchantCategoryThread(MerchantsActivity activity, MerchantsActivity host) {
        super();
        this.activity = activity;
		this.host = host;
    }

	public void run(){
		ImageUrls request = new ImageUrls();
		Map<String, String> map = new HashMap<String, String>();
		map.put("cmd", "getMerchantCategoryInfo");
		map.put("termType", "121");	
		// Runs before UserSession.sessionId is read on the next line.
		activity.loadSessionId();
		map.put("sessionId", UserSession.sessionId);
		request.setParams(map);
		activity.categoriesResult = new RequestResult(request);
		host.loadHandler.sendEmptyMessage(0);
	}

}
