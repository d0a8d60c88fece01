/*
 * Runs the property centre tab. onCreate wires pull-to-refresh and sets the content's minimum
 * height from the screen. It also adds a layout listener and then calls initViews. initViews picks
 * the head image from AppConfig's sex, fills a three-column icon grid and starts NoticeLoadTask,
 * whose result is meant for showNotice. loadData starts an ArticleContentLoader thread for one
 * notice id, and handler is a PropertyDetailHandler bound to this activity. Back uses the same
 * two-press exit as the other tabs, clearing the isLogined preference before the process ends.
 */
package com.hd.jzbclientofandroid.view.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.hd.jzbclientofandroid.MyGridView;
import com.hd.jzbclientofandroid.R;

import model.AppConfig;
import model.Post;
import service.ExitApplication;
import service.ProgressHelper;
import service.RequestResult;
import service.UserSession;

@SuppressLint("HandlerLeak")
public class PropertyCenterActivity extends Activity {

	PullToRefreshScrollView refreshLayout;
	ScrollView scrollView;
	int screenWidth;
	View contentBackground;
	LinearLayout contentLayout;
	MyGridView gridView;
	
	TextView noticeTitleText, noticeTimeText, noticeContentText;
	ProgressHelper progress;
	RequestResult noticeResult;
	ImageView userHeadImage;
	Boolean exitPressed = false;
	
	/**
	 * Created with the activity, which is built on the main thread, so a plain Handler made here
	 * posts to the main thread.
	 */
	Handler handler = new PropertyDetailHandler(this);
	
	/**
	 * Starts a new ArticleContentLoader thread on each call; nothing here stops one already
	 * running for another id.
	 */
	void loadData(int noticeId){
		try {
			new ArticleContentLoader(this, this, noticeId).start();
			
		} catch (Exception e) {
			
		}
	}
	
	/**
	 * 初始化各组件集合
	 */
	public void initViews(){
		userHeadImage = (ImageView) findViewById(R.id.pc_user_head_img);
		if(AppConfig.instance!=null){
			// Sex 1 shows the man image and 2 the woman image; any other value, or no AppConfig at
			// all, shows the secrecy image.
			if(AppConfig.instance.getSex() == 1)
				userHeadImage.setImageResource(R.drawable.sex_man_img);
			else if(AppConfig.instance.getSex() == 2)
				userHeadImage.setImageResource(R.drawable.sex_woman_img);
			else
				userHeadImage.setImageResource(R.drawable.sex_secrecy_img);
		}else{
			userHeadImage.setImageResource(R.drawable.sex_secrecy_img);
		}
		// Tapping the head image is handled by PropertyPersonCenterListener.
		userHeadImage.setOnClickListener(new PropertyPersonCenterListener(this));
		
		gridView = (MyGridView)findViewById(R.id.pc_gridview);
		// The grid has three columns; CommunityIconAdapter is given this activity twice, as its
		// owner and as its context.
		gridView.setNumColumns(3);
	    gridView.setAdapter(new CommunityIconAdapter(this, this));

		noticeTitleText = (TextView)findViewById(R.id.pc_notice_title_txt);
		noticeTimeText = (TextView)findViewById(R.id.pc_notice_time_txt);
		noticeContentText = (TextView)findViewById(R.id.pc_notice_content_txt);
		
		// Runs after the three notice TextViews are found, so the loaded notice has views to write
		// to.
		new NoticeLoadTask(this).execute();
	}
	
	/**
	 * 显示公告通知
	 */
	public void showNotice(Post info){
		// A null post leaves whatever the notice views already show.
		if(info != null){
			noticeTitleText.setText(info.getTitle());
			noticeTimeText.setText(info.getCreateTime());
			noticeContentText.setText(info.getContent());
		}
	}
	
	/**
	 * 加载sessionId
	 */
	public void loadSessionId(){
		// Preferences are read only while UserSession.sessionId is null.
		if(UserSession.sessionId == null){
			SharedPreferences preferences = getSharedPreferences("sessionId", MODE_MULTI_PROCESS);
			String sessionStr = preferences.getString("sessionId", "");
			UserSession.sessionId = sessionStr;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.property_center_activity);
		ExitApplication.getInstance().addActivity(this);
		
		refreshLayout = (PullToRefreshScrollView) findViewById(R.id.pc_scrollview);
		// 下拉刷新监听器
		refreshLayout.setOnRefreshListener(new PropertyRefreshListener(this));
		// scrollView is the inner ScrollView that the pull-to-refresh wrapper scrolls.
		scrollView = refreshLayout.getRefreshableView();
		
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// screenWidth is stored for other code to use; the height is only used here.
		screenWidth = metrics.widthPixels;
		int screenHeight = metrics.heightPixels;
		
		contentLayout = (LinearLayout)findViewById(R.id.pc_content);
		// Integer division runs before the multiply: a 1920 px screen gives 1920/5*3 = 1152, and
		// 1001 px gives 200*3 = 600.
		contentLayout.setMinimumHeight(screenHeight / 5 * 3 );
		// The global layout listener fires after each layout pass, once the content has real
		// sizes.
		contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new PropertyLayoutListener(this));
		
		initViews();

	}
	
	/** 
	 * 再按一次退出程序 
	 */ 
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) { 
			if(!this.exitPressed){
				this.exitPressed = true;
				Toast toast = Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
		    	// 按两次返回键退出
		    	new Handler().postDelayed(new PropertyFlagResetter(this), 2000);
		    	return false;
		    }
			else {
				// commit saves isLogined=false synchronously, before System.exit stops the
				// process.
				SharedPreferences isLogined = getSharedPreferences("isLogined", MODE_MULTI_PROCESS);
		    	Editor editor = isLogined.edit();
		    	editor.putBoolean("isLogined", false);
		    	editor.commit();
		    	finish();
		    	System.exit(0);
			} 
		} 
		// Keys other than Back take the default handling.
		return super.onKeyDown(keyCode, event);
	}

}
