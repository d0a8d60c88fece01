/*
 * Posts a command to the gateway and returns the parsed JSON reply. The session id is carried
 * across calls through SessionStore: the current id is added to the URL, and any sessionId in a
 * reply replaces it. Failures never throw; they come back as a JSON object with rst -2 and a
 * message.
 */
package service;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class ApiClient {
	
	public static JSONObject request(String cmd, String... p) {
		JSONObject rst = new JSONObject();
		DefaultHttpClient client = new DefaultHttpClient();
		try {
			String url = new model.ImageUrls().getGatewayUrl() + "?lang=zh_CN&cmd=";
			url += cmd;
			final String sessionId = SessionStore.getSessionId();
			if ((sessionId != null)) {
				url += "&sessionId=" + sessionId;
			}
			Log.d(ApiClient.class.getSimpleName(), cmd);

			HttpPost post = new HttpPost(url);
			List<BasicNameValuePair> nvps = new ArrayList<BasicNameValuePair>();

			if (null != p && p.length > 0) {
				// Arguments are alternating key and value pairs. Integer division drops an
				// unpaired last one, so ("a","1","b") sends only a=1.
				for (int i = 0; i < p.length / 2; i++) {
					String key = p[i * 2], value = p[i * 2 + 1];
					nvps.add(new BasicNameValuePair(key, value));
					Log.d(ApiClient.class.getSimpleName(), "\n" + key);
				}
				// Without arguments the POST carries no body.
				post.setEntity(new UrlEncodedFormEntity(nvps, HTTP.UTF_8));
			}

			HttpResponse response = client.execute(post);
			int status = response.getStatusLine().getStatusCode();
			if (status == 200) {
				String json = EntityUtils.toString(response.getEntity());
				Log.d(ApiClient.class.getSimpleName(), cmd + " " + status);
				rst = (JSONObject) new JSONParser().parse(json);

				final String sid = (String) rst.get("sessionId");
				if (sid != null) {
					SessionStore.setSessionId(sid);
				}

				Log.d(ApiClient.class.getSimpleName(), "\n"
						+ rst.get("retCode"));
			} else {
				// A non-200 status is thrown here so that it shares the error object built in the
				// catch.
				throw new Exception("通讯异常 " + status);
			}

		} catch (Exception e) {
			rst.put("rst", -2);
			rst.put("msg", "通讯异常");

			e.printStackTrace();
		} finally {
			// Each call builds its own client, so its connections are released here whatever the
			// outcome.
			client.getConnectionManager().shutdown();
		}

		return rst;
	}

	public static JSONObject extractRetObjs(JSONObject json) {
		// Returns null for a null reply or for one without retObjs.
		return (null == json) ? null : (JSONObject) json.get("retObjs");
	}
}
