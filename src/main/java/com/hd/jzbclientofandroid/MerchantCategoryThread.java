package com.hd.jzbclientofandroid;

import java.util.HashMap;
import java.util.Map;

import org.json.simple.parser.JSONParser;

import model.ImageUrls;
import service.RequestResult;
import service.UserSession;

//类目数据获取线程
class MerchantCategoryThread extends Thread{
	private MerchantsActivity host ;
	final MerchantsActivity activity;

    public MerchantCategoryThread(MerchantsActivity activity, MerchantsActivity merchantsActivity) {
        super();
        this.activity = activity;
		this.host = merchantsActivity;
    }

	public void run(){
		//建立json解析工具
		JSONParser parser=new JSONParser();  
		ImageUrls imageUrl = new ImageUrls();
		Map<String, String> map = new HashMap<String, String>();
		map.put("cmd", "getMerchantCategoryInfo");
		map.put("termType", "121");	
		activity.loadSessionId();
		map.put("sessionId", UserSession.sessionId);
		imageUrl.setParams(map);
		activity.categoriesResult = new RequestResult(imageUrl);
		host.loadHandler.sendEmptyMessage(0);
	}

}
