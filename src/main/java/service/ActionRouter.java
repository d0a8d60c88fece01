/*
 * Turns a pipe-separated action string into a configured Intent. The first field must be "action",
 * the second picks the target, and any later fields become extras or the URI. The return value is
 * 1 when the intent points at the login screen and 0 otherwise. Unrecognised sub-actions and
 * strings that do not start with "action" also fall back to the login screen.
 */
package service;

import model.AppConfig;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.hd.jzbclientofandroid.ArticleContentActivity;
import com.hd.jzbclientofandroid.ArticlesActivity;
import com.hd.jzbclientofandroid.LoginActivity;
import com.hd.jzbclientofandroid.MerchantsActivity;
import com.hd.jzbclientofandroid.MerchantsByTypeActivity;
import com.hd.jzbclientofandroid.PostContentActivity;
import com.hd.jzbclientofandroid.PostsActivity;
import com.hd.jzbclientofandroid.PropertyServicesActivity;
import com.hd.jzbclientofandroid.WebActivity;
import com.hd.jzbclientofandroid.view.privMsg.PrivMsgContentActivity;
import com.hd.jzbclientofandroid.view.privMsg.PrivMsgsActivity;

public class ActionRouter {

	/**
	 * 按 actionId 配置 intent.
	 * @return 跳转登录页时为 1, 否则为 0
	 */
	public static int route(Intent intent,String actionId,Context context) {
		//"action|pageContent|banner|173","action|url|http://www.baidu.com/?id=2"
		String[] actionIdDetail = actionId.split("\\|");
		if("action".equals(actionIdDetail[0])){
			if("url".equals(actionIdDetail[1])){//进入webview
				intent.setClass(context, WebActivity.class);
				intent.putExtra("url", actionIdDetail[2]);
				// An optional fourth field is passed to the web page as "params".
				if(actionIdDetail.length > 3){
					intent.putExtra("params", actionIdDetail[3]);
				}
			}else if("exurl".equals(actionIdDetail[1])){
				// exurl sets no target class, only ACTION_VIEW with the URI, so the system chooses
				// which app opens the link.
				Uri uri = Uri.parse(actionIdDetail[2]);  
		        intent.setAction(Intent.ACTION_VIEW).setData(uri);
		        return 0;
			}else if("articles".equals(actionIdDetail[1])){//进入分类文章
				intent.setClass(context, ArticlesActivity.class);
				
				intent.putExtra("category", actionIdDetail[2]);
				intent.putExtra("title", actionIdDetail[3]);
				intent.putExtra("template", "" + actionIdDetail[4]);
				return 0;
			}else if("article".equals(actionIdDetail[1])){//进入文章内容
				intent.setClass(context, ArticleContentActivity.class);
				intent.putExtra("articleId", "" + actionIdDetail[2]);
				return 0;
			}else if("merchants".equals(actionIdDetail[1])){
				// Two fields open the full merchant list and four open one category with its
				// title. Any other length reaches the final return 0 with no target class set.
				if(actionIdDetail.length==2){
					intent.setClass(context, MerchantsActivity.class);
					return 0;
				}else if(actionIdDetail.length==4){
					intent.setClass(context, MerchantsByTypeActivity.class);
					intent.putExtra("category", actionIdDetail[2]);
					intent.putExtra("title", actionIdDetail[3]);
					return 0;
				}
			}else if("post".equals(actionIdDetail[1])){//进入帖子内容
				intent.setClass(context, PostContentActivity.class);
				intent.putExtra("postId", "" + actionIdDetail[2]);
				return 0;
			}else if("postCategory".equals(actionIdDetail[1])){//进入分类帖子
				intent.setClass(context, PostsActivity.class);
				intent.putExtra("category", actionIdDetail[2]);
				return 0;
			}else if("commServices".equals(actionIdDetail[1])){
				intent.setClass(context, PropertyServicesActivity.class);
				intent.putExtra("serviceType", actionIdDetail[2]);
				return 0;
			}else if("call".equals(actionIdDetail[1])){
				if("pm".equals(actionIdDetail[2])){
					/*拨打电话*/
					intent.setAction(Intent.ACTION_DIAL);
			        // "pm" dials the community phone number from AppConfig with its dashes
			        // stripped, so "12-34" becomes "1234". When no config exists, the number is
			        // empty.
			        intent.setData(Uri.parse("tel:" + (AppConfig.instance!=null?AppConfig.instance.getCommunity().getPhone().replaceAll("-", ""):"") ) );
			        return 0;
				}else{
					/*拨打电话*/
					intent.setAction(Intent.ACTION_DIAL);
			        // Any other value is dialled exactly as given. ACTION_DIAL only fills in the
			        // dialer; it does not place the call.
			        intent.setData(Uri.parse("tel:" + actionIdDetail[2] ) );
			        return 0;
				}
			}else if("privMsg".equals(actionIdDetail[1])){
				if(actionIdDetail.length==2){
					intent.setClass(context, PrivMsgsActivity.class);
					return 0;
				}
				else if(actionIdDetail.length==3){
					String msgId = actionIdDetail[2];
					intent.setClass(context, PrivMsgContentActivity.class);
					intent.putExtra("msgId", msgId);
					return 0;
				}
			}else if("logout".equals(actionIdDetail[1])){
				// logout and every unknown sub-action both return 1, telling the caller that the
				// login page is the target.
				intent.setClass(context, LoginActivity.class);
				return 1;
			}else{
				intent.setClass(context, LoginActivity.class);
				return 1;
			}
			return 0;
		}else{
			intent.setClass(context, LoginActivity.class);
			return 1;
		}
	}	
}
