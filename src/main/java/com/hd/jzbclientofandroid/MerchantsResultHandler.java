/*
 * Handles the first page of merchants held in merchantsResult, always dismissing the loader first.
 * On return code 0 it saves the raw reply, reads the total count and parses the merchants. It then
 * enables pull-to-load only when a full page came back, and binds the list. On code 1 it shows the
 * server's message in a long, centered toast.
 */
package com.hd.jzbclientofandroid;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import org.json.JSONException;

import app.parse.InformationArticleParser;
import app.parse.MerchantParser;

//第一页数据获取handle
class MerchantsResultHandler extends Handler{
	final MerchantsByTypeActivity activity;

    MerchantsResultHandler(MerchantsByTypeActivity activity) {
        this.activity = activity;
    }
	@Override
    public void handleMessage(Message msg) {    
		activity.loader.dismiss();

        if(activity.merchantsResult.getRetCode()==0){//成功
            
        	   //保存data&&classification
               SharedPreferences sharedPreferences = activity.getSharedPreferences("getNotices",Context.MODE_MULTI_PROCESS); 
      			Editor editor = sharedPreferences
      					.edit();
      			// The raw reply is stored under articles in the getNotices preferences.
      			editor.putString("articles", activity.merchantsResult.getRetObjs());
      			editor.commit();
      			//获取总数
            	activity.totalCount = InformationArticleParser.parseTotal(activity.merchantsResult.getRetObjs());
            	// Logs a fixed label with the total just read; LoadMoreRunnable2 compares the
            	// adapter count against this total.
            	System.out.println("\u6570\u91cf"+activity.totalCount);
           try {
            	//解析数据
            	activity.merchants = MerchantParser
                         .parseMerchantList(activity.merchantsResult.getRetObjs());
			} catch (JSONException e) {
				e.printStackTrace();
			}
                
                // Requests use a page size of 10, so a shorter page is the last one. For example,
                // 7 rows disable loading, while 10 enable it even when the total is exactly 10.
                if(activity.merchants.size() < 10) {
					//停用加载
					activity.listView.setPullLoadEnable(false);
				}  else {
					// 启用加载
					activity.listView.setPullLoadEnable(true);
				}
                //bind数据开始第一页显示数据
                activity.bindList(activity.merchants);
                
        }else if(activity.merchantsResult.getRetCode()==1){//失败
        	Toast toast = Toast.makeText(activity.getApplicationContext(), activity.merchantsResult.getRetMsg(),Toast.LENGTH_LONG);
 			toast.setGravity(Gravity.CENTER, 0, 0);
 			toast.show();
        }
         
        
    }  
	
}
