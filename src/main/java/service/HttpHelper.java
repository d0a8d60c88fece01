/*
 * Sends a URL-encoded form POST to the gateway described by an ImageUrls object and returns the
 * response body as text. It returns null on a non-200 status or on any exception. Each call builds
 * a fresh client from createHttpClient, with fixed timeouts and user agent, and shuts it down
 * afterwards. RequestResult parses the text that postForm returns.
 */
package service;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import model.ImageUrls;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * Http 帮助.
 */
public class HttpHelper  {
	
	/**
	 * 表单传输.
	 */
	public static String postForm(ImageUrls imageUrls){
		String url = imageUrls.getGatewayUrl();
		HttpClient client = HttpHelper.createHttpClient();

		try {
			HttpPost postReq = new HttpPost(url);
			Map<String, String> paramsMap = imageUrls.getParams();
			List postParams = new ArrayList();
			if(paramsMap!=null&&paramsMap.size()>0){
				// termType is removed from the map returned by getParams and added again below as
				// "3", so a caller's value never reaches the server.
				paramsMap.remove("termType");
				for(String paramName : paramsMap.keySet()){
					// Null or empty values are skipped, so {a:"1", b:"", termType:"9"} posts a=1,
					// clientVer and termType=3.
					if(	paramName != null && paramsMap.get(paramName) != null 
							&& !"".equals(paramsMap.get(paramName).toString())){
						postParams.add(new BasicNameValuePair(paramName, paramsMap.get(paramName).toString()));
						System.out.println("提交参数："+paramName);
					}
				}
			}
			// clientVer is taken from AppState.clientVersion, which is 0 until something sets it.
			postParams.add(new BasicNameValuePair("clientVer", ""+AppState.clientVersion));
			postParams.add(new BasicNameValuePair("termType", "3"));
			
			System.out.println("提交地址\u05b7："+url); 
			postReq.setEntity(new UrlEncodedFormEntity(postParams, HTTP.UTF_8));
			HttpResponse response = client.execute(postReq);
			if(response.getStatusLine().getStatusCode()==200){
				String resp = EntityUtils.toString( response.getEntity() );
				System.out.println("请求成功，服务器返回："+resp.length());
				return resp;
			}else{
				System.out.println("请求失败,服务器返回："+response.getStatusLine().getStatusCode());
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e){
			e.printStackTrace();
		}finally{
			client.getConnectionManager().shutdown();
			System.out.println("查看连接是否关闭");
		}
		// Reached on a non-200 status or after any caught exception.
		return null;
	}
	/**
	 * 创建一个 {@link HttpClient} 实例.
	 */
	public static HttpClient createHttpClient() {  
		
        HttpParams params = new BasicHttpParams();  
        
        // Set the timeout in milliseconds until a connection is established. 
        int timeoutConnection = 20000;  
        HttpConnectionParams.setConnectionTimeout(params, timeoutConnection);  
        // Set the default socket timeout (SO_TIMEOUT) in milliseconds  
        // which is the timeout for waiting for data.  
        int timeoutSocket = 20000;  
        HttpConnectionParams.setSoTimeout(params, timeoutSocket);  
  
        HttpConnectionParams.setSocketBufferSize(params, 8192);  
  
        // 允许重定向  
        HttpClientParams.setRedirecting(params, true);  
  
        // The same desktop browser user agent is sent with every request.
        HttpProtocolParams.setUserAgent(params,  
                "Mozilla/5.0 (Windows; U; Windows NT 5.1; zh-CN; rv:1.9.2) Gecko/20100115 Firefox/3.6");  
  
        return new DefaultHttpClient(params);  
    }  
}
