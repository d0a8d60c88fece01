/*
 * Runs one form request through HttpHelper.postForm in its constructor and unpacks the JSON reply
 * into public fields. It also stores the reply's session id in UserSession.
 */
package service;

import android.util.Log;

import model.ImageUrls;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

/**
 * 请求Server返回数据处理
 */
public class RequestResult {
	
	public String tag = "RequestRstService";
	/**
	 * 请求返回结果码，默认 -1
	 */
	public  int retCode = -1;
	
	/**返回消息*/
	public String retMsg;
	
	/** 包含的数据对象, 无时为空串*/
	public String retObjs;
	
	public  RequestResult(ImageUrls imageUrls){
		String jsonStr = HttpHelper.postForm(imageUrls);
		// A null reply leaves retCode at -1 and leaves retMsg and retObjs null.
		if(jsonStr!=null){
			JSONParser parser = new JSONParser();
			try{
				JSONObject json = (JSONObject) parser.parse(jsonStr);//把字符串实例对象化
				// A missing retMsg throws here and lands in the catch, so retCode stays -1.
				retMsg = json.get("retMsg").toString();
				
				retObjs = json.get("retObjs")==null?"":json.get("retObjs").toString();
				retCode = json.get("retCode")==null?-1:Integer.parseInt(json.get("retCode").toString());
				// An absent sessionId is stored as an empty string, replacing any earlier value.
				UserSession.sessionId = json.get("sessionId")==null?"":json.get("sessionId").toString();
			}catch(Exception e){
				e.printStackTrace();
				retCode = -1;
				Log.e(tag,"RequestRst创建失败");
			}
		}
	}

	public int getRetCode() {
		return retCode;
	}

	public String getRetMsg() {
		return retMsg;
	}

	public String getRetObjs() {
		return retObjs;
	}
}
