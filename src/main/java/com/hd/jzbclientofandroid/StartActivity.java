/*
 * Startup screen that marks the user as logged in, gathers remembered credentials and the
 * installed version code, and hands the credentials to a startup task. The login flag in the
 * isLogined preferences is set to true here and set back to false when back is pressed, just
 * before the process is killed. The splash fields, the update flag and the two handlers are
 * package-visible state for the objects built with this activity.
 */
package com.hd.jzbclientofandroid;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import java.util.HashMap;

import service.AppState;
import service.RequestResult;
import service.UserSession;

public class StartActivity extends Activity
{
	RequestResult requestResult;

	long splashDelay = 3000;
	boolean splashPaused = false;
    boolean splashActive = true;
    String updateFlag = "no";  //是否有新版本（isUpdate）
    
	Handler loginHandler = new LoginResultHandler4(this);
	Handler navHandler = new LoginNavHandler(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_activity);
        System.out.println(AppState.clientVersion);
        
        //更改登陆状态
      	UserSession.state = 1;
      	@SuppressWarnings("deprecation")
      	SharedPreferences loginFlagPrefs = getSharedPreferences("isLogined",  android.content.Context.MODE_MULTI_PROCESS);
    	// commit writes synchronously, so the flag is stored before the startup task starts.
    	SharedPreferences.Editor editor = loginFlagPrefs.edit();
    	editor.putBoolean("isLogined", true);
    	editor.commit();
    	
        // A separate preferences file holds the remembered credentials; its isLogined key is read
        // as the remember flag and defaults to false, and missing credentials become empty
        // strings.
        SharedPreferences preferences = getSharedPreferences("name&password", MODE_MULTI_PROCESS);
        Boolean isRemember = preferences.getBoolean("isLogined",false);
        String username = preferences.getString("username",""); 
        String password = preferences.getString("password", "");  
        
        HashMap params = new HashMap();
        params.put("isLogined",isRemember);
        params.put("username",username);
        params.put("password", password);
        
        PackageManager pm = this.getPackageManager();
        
        // A failed package lookup is only logged, and the previous clientVersion stays in place.
        try
        {
        	 PackageInfo packinfo = pm.getPackageInfo(this.getPackageName(), 0);
        	 AppState.clientVersion = packinfo.versionCode;
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        }
        
        //启动请求自动登陆服务的线程,并且根据返回情况跳转至登陆页面或是主页面。
        new StartupConfigTask(this).execute(params);
    }
    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// The superclass runs first but its result is ignored; every key is reported as handled.
		super.onKeyDown(keyCode, event);
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_BACK://返回键(应该是关闭应用程序所有Activity)
				@SuppressWarnings("deprecation")
				SharedPreferences loginFlagPrefs = getSharedPreferences("isLogined",  android.content.Context.MODE_MULTI_PROCESS);
	        	SharedPreferences.Editor editor = loginFlagPrefs.edit();
	        	editor.putBoolean("isLogined", false);
	        	editor.commit();
				// Killing the process ends every activity at once, so the flag commit above must
				// come before it.
				android.os.Process.killProcess(android.os.Process.myPid()); 
				break;
			case KeyEvent.KEYCODE_MENU:
				this.splashActive = false;
				break;
			default:
				break;
		}
		return true;
	}
}
