/*
 * Shows the shop tab's WebView. setupWebView loads the client config if needed, takes the mall
 * page URL, and adds the session id when the URL contains "homebase". It then enables JavaScript
 * and attaches ShoppingWebChromeClient and ShoppingWebViewClient, which are given this activity
 * and so can reach webView and progressBar. Back first walks the WebView history; only when there
 * is none left does the two-press exit apply.
 */
package com.hd.jzbclientofandroid.view.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.hd.jzbclientofandroid.R;

import app.parse.ClientConfigParser;
import service.AppState;
import service.ExitApplication;
import service.UserSession;

/**
 * Shop tab showing a WebView. Its URL comes from AppState.htmlPageUrls once the client config has
 * been loaded.
 */
public class OnlineShoppingMallActivity extends Activity {
	WebView webView;
	/**
	 * Overwritten in setupWebView before any page is loaded.
	 */
	String url = "http://www.baidu.com";
	ProgressBar progressBar;
	Boolean exitPressed = false;
	
	@SuppressLint("SetJavaScriptEnabled")
	public void setupWebView(){
		// This must run first, because AppState.htmlPageUrls is filled from the saved config only
		// when it is null, and getUrl is called on it next.
		loadClientConfig();
		
		this.url = AppState.htmlPageUrls.getMallPage();
		// Example: "…/homebase/a" becomes "…/homebase/a?sessionId=S", while "…/homebase/a?x=1"
		// becomes "…/homebase/a?x=1&sessionId=S".
		if (this.url.contains("homebase")) {
			// Fills UserSession.sessionId from preferences first, so the appended value is the
			// stored one when none is in memory.
			loadSessionId();
			
			if (this.url.contains("?")) {
				this.url = (this.url + "&sessionId=" + UserSession.sessionId);
			} else {
				this.url = (this.url + "?sessionId=" + UserSession.sessionId);
			}
			// The regex replaces everything after "sessionId=" up to the next "&" with ***, so the
			// logged address does not show the session value.
			System.out.println("地址："+url.replaceAll("sessionId=[^&]*", "sessionId=***"));
		}
		
		this.webView = ((WebView) findViewById(R.id.osm_webview));
		this.progressBar = ((ProgressBar) findViewById(R.id.osm_loadingProgress));

		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.loadUrl(this.url);
		this.webView.setWebChromeClient(new ShoppingWebChromeClient(this));
		this.webView.setWebViewClient(new ShoppingWebViewClient(this));
	}
	
	
	/**
	 * 加载sessionId
	 */
	public void loadSessionId(){
		if(UserSession.sessionId == null){
			SharedPreferences preferences = getSharedPreferences("sessionId", MODE_MULTI_PROCESS);
			String sessionStr = preferences.getString("sessionId", "");
			UserSession.sessionId = sessionStr;
		}
	}
	
	/** 
	 * 加载物业/绑定信息 
	 */
	public void loadClientConfig(){
		// Parsing happens only while AppState.htmlPageUrls is null, so a config already in memory
		// is not replaced.
		if(AppState.htmlPageUrls == null){
			SharedPreferences preferences = getSharedPreferences("clientConfigService", MODE_MULTI_PROCESS);
			String clientConfigStr = preferences.getString("clientConfig", "");
			ClientConfigParser.apply(clientConfigStr);
		}
	}
	
	@Override 
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.online_shopping_mall_activity);
		// Registers with ExitApplication, which is given this activity.
		ExitApplication.getInstance().addActivity(this);
		setupWebView();
	}
	
	/** 
	 * 点击后退返回上一页 
	 */ 
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  
    {  
        // When the WebView has history, Back goes one page back and returns true, so the exit
        // logic below is not reached.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && this.webView.canGoBack()) {
            this.webView.goBack();   //goBack()表示返回WebView的上一页面  
            return true;  
        }else if(keyCode == KeyEvent.KEYCODE_BACK){
			if(!this.exitPressed){
				this.exitPressed = true;
				Toast toast = Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
		    	// 按两次返回键退出
		    	new Handler().postDelayed(new ShoppingFlagResetter(this),2000);
		    	return false;
		    } else {
		    	// commit writes isLogined=false synchronously, so the flag is saved before
		    	// System.exit ends the process.
		    	SharedPreferences isLogined = getSharedPreferences("isLogined", MODE_MULTI_PROCESS);
		    	Editor editor = isLogined.edit();
		    	editor.putBoolean("isLogined", false);
		    	editor.commit();
		    	finish(); 
		    	System.exit(0); 
		    }
		}
        return super.onKeyDown(keyCode, event);  
    }
	
}
