/*
 * Adds the next page of merchants once merchantsResult has been filled. On return code 0 it parses
 * the reply into activity.merchants and appends those rows. On code 1 it shows the server's
 * message in a short, centered toast. Other codes change nothing.
 */
package com.hd.jzbclientofandroid;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import org.json.JSONException;

import app.parse.MerchantParser;

//下一页数据获取hande
class MerchantsPageHandler extends Handler{
	final MerchantsByTypeActivity activity;

    MerchantsPageHandler(MerchantsByTypeActivity activity) {
        this.activity = activity;
    }
	@Override
    public void handleMessage(Message msg) {    
        if(activity.merchantsResult.getRetCode()==0){
        	
           try {
            	
            	activity.merchants = MerchantParser
                         .parseMerchantList(activity.merchantsResult.getRetObjs());
                 
			} catch (JSONException e) {
				// After a JSON error, merchants keeps its previous value, and the next line
				// appends that value.
				e.printStackTrace();
			}
            
            activity.appendItems(activity.merchants);
        }else if(activity.merchantsResult.getRetCode()==1){
			Toast toast = Toast.makeText(
					activity.getApplicationContext(),activity.merchantsResult.getRetMsg(),
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
 
    }  
	
}
