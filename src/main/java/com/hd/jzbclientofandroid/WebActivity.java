/*
 * Hosts an in-app browser for the address in the url intent extra, or a built-in default when the
 * extra is absent. For portal addresses onCreate first appends the shared session id as a query
 * parameter. initViews then turns on JavaScript, attaches the download, progress and link-handling
 * clients and loads the page. Back walks the web history first; after that it either finishes or
 * runs a config task, depending on the stored login flag.
 */
package com.hd.jzbclientofandroid;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import service.ProgressHelper;
import service.RequestResult;
import service.UserSession;

import java.util.Locale;

public class WebActivity extends Activity
{
	WebView webView;
	ProgressBar progressBar;
	ImageView returnImage;
	
	ProgressHelper loginProgress;
	RequestResult loginResult;
	
	String url = "http://www.baidu.com";

	Handler loginHandler = new WebLoginResultHandler(this);

	@SuppressLint("SetJavaScriptEnabled")
	public void initViews()
    {
		returnImage = (ImageView) findViewById(R.id.web_return_txt);
		returnImage.setOnClickListener(new WebCloseClickListener(this));
		webView = (WebView) findViewById(R.id.my_webview);
		progressBar = (ProgressBar) findViewById(R.id.web_loadingProgress);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setDownloadListener(new WebDownloadListener(this));
		webView.loadUrl(url);
		webView.setWebChromeClient(new WebProgressChromeClient(this));
		webView.setWebViewClient(new LinkOverrideWebClient(this));
    }

	public void loadSessionId()
	{
		if(UserSession.sessionId==null)
		{
			@SuppressWarnings("deprecation")
			SharedPreferences settings = getSharedPreferences("sessionId",  android.content.Context.MODE_MULTI_PROCESS);
			UserSession.sessionId = settings.getString("sessionId", "");
		}
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_activity);
        if(getIntent().getStringExtra("url") != null)
        {
        	url = getIntent().getStringExtra("url");
        	// Only http or https links to the portal host get the session id; other addresses are
        	// loaded unchanged.
        	if(isPortalUrl(url)) 
        	{
        		loadSessionId();
        		// The separator depends on whether a query already exists: "...?page=2" becomes
        		// "...?page=2&sessionId=..." and a bare path gets "?sessionId=...".
        		if(url.contains("?")) 
        	    	url += "&sessionId="+UserSession.sessionId;
        	    else
        	    	url += "?sessionId="+UserSession.sessionId;
        	}
        }

        initViews();
    }

	private boolean isPortalUrl(String link)
	{
		Uri uri = Uri.parse(link);
		String scheme = uri.getScheme();
		String host = uri.getHost();
		// Relative or malformed links have no scheme or no host and are rejected.
		if(scheme == null || host == null)
			return false;
		scheme = scheme.toLowerCase(Locale.US);
		if(!"http".equals(scheme) && !"https".equals(scheme))
			return false;
		host = host.toLowerCase(Locale.US);
		// Matches the host itself or any subdomain; a suffix without the dot, such as
		// myportal.example, does not match.
		return host.equals("portal.example") || host.endsWith(".portal.example");
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean flag = true;
		// Back first steps through the page history; only when no history is left does it close
		// the screen or check the configuration.
		if(keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack())
		{  
			webView.goBack();
		}
		else if (keyCode == KeyEvent.KEYCODE_BACK )
		{		
			@SuppressWarnings("deprecation")
			SharedPreferences loginPrefs = getSharedPreferences("isLogined",  android.content.Context.MODE_MULTI_PROCESS);
			if(Boolean.valueOf(loginPrefs.getBoolean("isLogined",false)) == true) //已登陆
				finish();
			else//未登陆判断是否配置了小区
			{
				new WebConfigTask(this).execute();
			}
		}
		else
			flag = super.onKeyDown(keyCode, event);
		return flag;
	}
}
