/*
 * Fetches the client configuration off the main thread for the posts screen, then starts the
 * automatic login. onPreExecute creates the progress helper on the UI thread. doInBackground sends
 * getClientConfig, saves UserSession.sessionId and, on code 0, caches and applies the returned
 * config. onPostExecute starts AutoLoginThread3 on success, or dismisses the progress and closes
 * the activity otherwise. On success the progress stays open for the login-reply handling to
 * dismiss.
 */
package com.hd.jzbclientofandroid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.util.HashMap;
import java.util.Map;

import app.parse.ClientConfigParser;
import model.ImageUrls;
import service.ProgressHelper;
import service.RequestResult;
import service.UserSession;

/*异步任务，加载服务器配置信息*/
class InitConfigTask extends AsyncTask<Void, Integer, Integer> 
{
	final PostsActivity activity;
	InitConfigTask(PostsActivity activity)
	{
		this.activity=activity;
	}

		 @Override  
         protected Integer doInBackground(Void... params) {  
             // 耗时操作,加载服务端的配置  
             return fetchClientConfig(params);  
         }  
       
         @Override  
         protected void onPostExecute(Integer result) {  
             // 更新界面  
        	 onConfigFetched(result);  
         }  
       
         @Override  
         protected void onPreExecute() {  
             // 显示或启动  
        	 activity.loginProgress = new ProgressHelper(activity);
             super.onPreExecute();  
         }  
           
         private Integer fetchClientConfig(Void... params)
         {
        	    // Ends as 0 when the config was received and applied, or 1 for a non-zero reply
        	    // code or any exception while requesting, saving or parsing.
        	    Integer  result=null;
                try
                {
        	    	//加载服务端的配置信息
        	    	ImageUrls request = new ImageUrls();
        	    	Map<String,Object> queryparams = new HashMap<String,Object>();
        	    	queryparams.put("cmd", "getClientConfig");
        		    queryparams.put("termType", "121");
        	        request.setParams(queryparams);
        	        activity.loginResult = new RequestResult(request);
        	        //保存sessionId
        	        SharedPreferences sessionPrefs = activity.getSharedPreferences("sessionId",Context.MODE_MULTI_PROCESS);
        	    	SharedPreferences.Editor editor = sessionPrefs.edit();
        	    	editor.putString("sessionId", UserSession.sessionId);
        	    	editor.commit();
        	    	
        	    	//保存服务器端返回的客户端配置信息
        	    	if(activity.loginResult.getRetCode() == 0)
        	    	{
        	    		// The raw payload is cached before parsing, so if apply throws, the text
        	    		// stays stored but the result becomes 1.
        	    		SharedPreferences configPrefs = activity.getSharedPreferences("clientConfigService",Context.MODE_MULTI_PROCESS);
        		    	SharedPreferences.Editor configEditor = configPrefs.edit();
        		    	configEditor.putString("clientConfig", activity.loginResult.getRetObjs());
        		    	configEditor.commit();  
        	    	    	//解析服务端配置信息
        	    		ClientConfigParser.apply(activity.loginResult.getRetObjs());
        	    		result = 0;
        	    	}
        	    	else
        	    	{
        	    		result = 1;
        	    	}
                }
                catch(Exception e)
                {
                	result = 1;
                	
                }
				return result;
         }
         
         private void onConfigFetched(Integer result)
         {
        	 // result is never null here: every path through fetchClientConfig sets 0 or 1, so
        	 // unboxing cannot fail.
        	 if(result == 0)
        	 {
        		//加载配置信息后，自动登录
        		 try
        		 {
        		 // The activity is passed as both target and host, so its loginHandler receives
        		 // the login reply.
        		 new AutoLoginThread3(activity,activity).start(); 
        		 }
        		 catch(Exception e){}
        	 }
        	 else
        	 {
        		 // On failure no login is attempted; the progress is closed and the screen
        		 // finished.
        		 activity.loginProgress.dismiss();
        		 activity.finish();
        	 }
             super.onPostExecute(result);
         }
}
