/*
 * Hosts the app's five tabs and does the start-up work. onCreate reads an optional user id and
 * registers with the push service. It adds a community tag when AppConfig has a community id, and
 * an account string when a user id came in. It runs the update only when the intent asks for it,
 * then builds the tabs and resizes the radio bar icons. The saved client config is parsed only by
 * loadClientConfig, and only while AppState.latestAppUrl is still null. Back needs two presses:
 * the first arms exitPressed and schedules MainFlagResetter, and a second press while the flag is
 * still set ends the process.
 */
package com.hd.jzbclientofandroid.view.main;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.Toast;

import com.hd.jzbclientofandroid.R;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import app.parse.ClientConfigParser;
import model.AppConfig;
import service.AppState;
import service.AppUtils;
import service.UpdateLauncher;

/**
 * A TabActivity, so each tab's content is a child activity started from the Intent given to its
 * TabSpec.
 */
public class MainActivity extends TabActivity {
	
	/**
	 * Filled by setupTabs; null until then.
	 */
	TabHost tabHost;
	/**
	 * Set by the first Back press; a second Back press while it is true finishes and exits.
	 */
	Boolean exitPressed = false;
	private Context context; 
	private String updateFlag="no";
	/**
	 * Taken from a new MainPushHandler in onCreate, so it exists before the push callbacks are
	 * registered.
	 */
	Message handlerMessage = null;
	/**
	 * Stays null when the launching intent has no "userID" extra, and then no account registration
	 * is made.
	 */
	String userId = null;
	
	/**
	 * 选项卡
	 */
	public void setupTabs(){
		// Tabs are added in the order home, property, life service, square, mall, so their indexes
		// run 0 to 4 in that order.
		tabHost = getTabHost();
	    Intent tabIntent = new Intent().setClass(this, HomeActivity.class);
	    TabSpec homeTab = tabHost.newTabSpec("首页").setIndicator("首页").setContent(tabIntent);
	    tabHost.addTab(homeTab);
	  
	    tabIntent = new Intent().setClass(this, PropertyCenterActivity.class);
	    TabSpec propertyTab = tabHost.newTabSpec("物业服务").setIndicator("物业服务").setContent(tabIntent);
	    tabHost.addTab(propertyTab);
	    
	    tabIntent = new Intent().setClass(this, ServiceActivity.class);
	    TabSpec serviceTab = tabHost.newTabSpec("生活服务").setIndicator("生活服务").setContent(tabIntent);
	    tabHost.addTab(serviceTab);
	    
	    tabIntent = new Intent().setClass(this, InteractionActivity.class);
	    TabSpec squareTab = tabHost.newTabSpec("社区广场").setIndicator("社区广场").setContent(tabIntent);
	    tabHost.addTab(squareTab);
	    
	    tabIntent = new Intent().setClass(this, OnlineShoppingMallActivity.class);
	    TabSpec mallTab = tabHost.newTabSpec("在线商城").setIndicator("在线商城").setContent(tabIntent);
	    tabHost.addTab(mallTab);
	  
	    // Index 0 is the home tab, the first one added.
	    tabHost.setCurrentTab(0);
	    RadioGroup radioGroup = (RadioGroup) this.findViewById(R.id.main_radio);
	    // Check changes in the radio bar reach TabCheckListener, which is given this activity and
	    // so can reach tabHost.
	    radioGroup.setOnCheckedChangeListener(new TabCheckListener(this));
	}
	
	/** 
	 * 加载物业/绑定信息 
	 */ 
	public void loadClientConfig(){
		// The saved config is parsed only while AppState.latestAppUrl is unset, so values already in
		// memory are kept. A missing preference key reaches the parser as "".
		if(AppState.latestAppUrl == null){
			SharedPreferences preferences = getSharedPreferences("clientConfigService", MODE_MULTI_PROCESS);
			String clientConfigStr = preferences.getString("clientConfig", "");
			ClientConfigParser.apply(clientConfigStr);
		}
	}
	
	@Override 
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState); 
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);//无标题栏 		   
	    setContentView(R.layout.activity_main);
	    
	    if(getIntent().getStringExtra("userID")!=null){
        	userId = getIntent().getStringExtra("userID");
        }
	    this.context = this;  
	    XGPushConfig.enableDebug(this, false);  
	    
	    setContentView(R.layout.activity_main);
    	// Obtained after the second setContentView, so it is ready before the push registration
    	// below.
    	handlerMessage = new MainPushHandler(MainActivity.this).obtainMessage();
    	// 注册接口
    	if(AppConfig.instance!=null){
    		// The tag is set only when AppConfig is loaded and has a community id; it is the id
    		// prefixed with "c:".
    		if(AppConfig.instance.getCommunity().getId()!=null)
    			XGPushManager.setTag(this, "c:"+AppConfig.instance.getCommunity().getId());
    	}
        // The callback registration always runs; the second call, with account "1:" plus the user
        // id, runs only when userId was given.
        XGPushManager.registerPush(getApplicationContext(), new PushRegisterCallback(this));
        if(userId!=null)
        	XGPushManager.registerPush(getApplicationContext(), "1:" + userId);
        
		// The update runs only when the extra is exactly "yes". The config is loaded first so that
		// AppState.latestAppUrl is filled before startUpdate reads it.
		if(getIntent().getStringExtra("isUpdate")!=null){	
		    updateFlag=getIntent().getStringExtra("isUpdate");
		    if("yes".equals(updateFlag)){
		    	loadClientConfig();
				UpdateLauncher.startUpdate(this, AppState.latestAppUrl);
		    }
		}
		
	    setupTabs();
	    RadioGroup radioGroup = (RadioGroup) this.findViewById(R.id.main_radio); 
		// Each child of main_radio must be a RadioButton with a top drawable, or the cast or
		// topIcon fails.
		for (int i = 0; i < radioGroup.getChildCount(); i++) { 
            RadioButton rb = (RadioButton) radioGroup.getChildAt(i);   
             // 取出图片资源
             Drawable[] drawables = rb.getCompoundDrawables();
         
             // 定义一个Drawable对象             
             Drawable topIcon=drawables[1];
             
             // getCompoundDrawables returns left, top, right, bottom, so index 1 is the top icon.
             // Setting bounds and then calling setCompoundDrawables, not the intrinsic-bounds
             // variant, makes the button draw at 45 by 40 dp.
             topIcon.setBounds(0, 0, AppUtils.dpToPx(this, 45), AppUtils.dpToPx(this, 40));
             rb.setCompoundDrawables(null, topIcon, null, null);
		}
		
	}
	
	/** 
	 * 再按一次退出程序 
	 */ 
	@Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The Toast is centred, and the delayed resetter runs on a Handler made on this thread's
		// looper.
		if (keyCode == KeyEvent.KEYCODE_BACK) { 
			if(!exitPressed){
				exitPressed = true;
				Toast toast = Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
		    	// 按两次返回键退出
		    	new Handler().postDelayed(new MainFlagResetter(this), 2000);
		    	return false;
		    }
			else {
				// finish runs before System.exit, which then stops the whole process, so no other
				// activity is resumed.
				finish();
				System.exit(0);
			} 
		} 
		// Keys other than Back take the default handling.
		return super.onKeyDown(keyCode, event);
	}

}
