/*
 * Handles the message sent once categoriesResult has been filled by a request. On return code 0 it
 * parses the reply text as JSON, turns the categories array into list items with
 * CategoryListParser and shows them. Whatever the code or parse result, it then dismisses the
 * loader.
 */
package com.hd.jzbclientofandroid;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

import app.parse.CategoryListParser;

//类目获取handle
class CategoriesHandler extends Handler{
	
	final MerchantsActivity activity;

    CategoriesHandler(MerchantsActivity activity) {
        this.activity = activity;
    }
	@Override
    public void handleMessage(Message msg) {    
        // A non-zero code skips parsing entirely but still reaches the loader dismissal below.
        if(activity.categoriesResult.getRetCode()==0){
        	JSONParser parser=new JSONParser();
            try {
            	Object obj = parser.parse(activity.categoriesResult.getRetObjs());
            	//转换为jsonObj对象
    			JSONObject jsonObject = (JSONObject)obj;
    			// A reply without a categories key leaves the shown list as it was.
    			if(jsonObject.get("categories")!=null){
    				JSONArray jsonArray = (JSONArray)jsonObject.get("categories");
    				 ArrayList items=CategoryListParser.parseList(jsonArray);
                     activity.showTypes(items);
    			}
            } catch (ParseException e) {
				// A malformed reply is only logged; control falls through to dismiss the loader.
				e.printStackTrace();
			}
        }        
        activity.loader.dismiss();
    }  
}
