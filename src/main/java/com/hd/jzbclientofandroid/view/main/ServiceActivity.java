/*
 * Runs the life-service tab. initViews sets the head image, pull-to-refresh, image loader options
 * and a four-column service grid, then calls loadServiceData. That shows progress and starts
 * LoadArticlesThread. The banner is built by showBannerItems from Range items or by showNewsItems
 * from Post items, whose pages open the post's action URL. Both fill bannerViews, dotViews and the
 * two id arrays in step and attach BannerPagerAdapter and PageIndicatorListener. While the
 * activity is visible, a single-thread scheduler runs AutoScrollTask2 every five seconds; onStop
 * shuts it down. pageHandler, lifeServiceHandler and refreshHandler are handlers bound to this
 * activity for the helper classes to post to.
 */
package com.hd.jzbclientofandroid.view.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.hd.jzbclientofandroid.MyGridView;
import com.hd.jzbclientofandroid.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.parse.ClientConfigParser;
import model.AppConfig;
import model.ImageUrls;
import model.Post;
import model.Range;
import service.AppState;
import service.AppUtils;
import service.ExitApplication;
import service.ProgressHelper;
import service.RequestResult;
import service.UserSession;

public class ServiceActivity extends Activity {

	ScrollView scrollView;
	int screenWidth;

	/**
	 * Assigned only when a non-empty list is shown; null before that.
	 */
	ViewPager bannerPager;
	/**
	 * Rebuilt by each banner call; page i holds the image for item i.
	 */
	List bannerViews;
	/**
	 * One dot per banner page, in the same order as bannerViews.
	 */
	List dotViews;
	/**
	 * Parallel to bannerTypeIds: entry i is item i's image id, and bannerTypeIds[i] is its id.
	 */
	Integer[] bannerImageIds;
	Integer[] bannerTypeIds;
	
	MyGridView serviceGrid;
	ProgressHelper progress;
	RequestResult lifeServiceResult;
	RequestResult articlesResult;
	LinearLayout dotsLayout;
	PullToRefreshScrollView refreshLayout;
	DisplayImageOptions imageOptions;
	/**
	 * A shared ImageLoader instance, configured by the init call in initViews.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	ImageView userHeadImage;
	/**
	 * Index of the banner page to show; starts at the first page.
	 */
	int bannerIndex = 0;
	
	@SuppressLint("HandlerLeak")
	Handler pageHandler = new PagerHandler(this);
	
	Boolean exitPressed = false;
	
	/**
	 * Called last in initViews, after every view that results may be written to is in place.
	 */
	private void loadServiceData(){
		try {
			// The progress dialog is shown before the loading thread starts.
			this.progress = new ProgressHelper(this);
			new LoadArticlesThread(this, this).start();
			
		} catch (Exception e) {
			
		}
	}
	
	/**
	 * 初始化各组件集合
	 */
	public void initViews(){
		
		// 用户头像
		userHeadImage = (ImageView) findViewById(R.id.service_user_head_img);
		// Sex 1 gives the man image and 2 the woman image; any other value, or no AppConfig, gives
		// the secrecy image.
		if(AppConfig.instance!=null){
			if(AppConfig.instance.getSex() == 1)
				userHeadImage.setImageResource(R.drawable.sex_man_img);
			else if(AppConfig.instance.getSex() == 2)
				userHeadImage.setImageResource(R.drawable.sex_woman_img);
			else
				userHeadImage.setImageResource(R.drawable.sex_secrecy_img);
		}else{
			userHeadImage.setImageResource(R.drawable.sex_secrecy_img);
		}
		userHeadImage.setOnClickListener(new OpenPersonCenterListener(this));
		
		// 下拉刷新布局
		refreshLayout = (PullToRefreshScrollView)findViewById(R.id.service_scrollview);
		// 下拉刷新监听器
		refreshLayout.setOnRefreshListener(new ServiceRefreshListener(this));
		// The inner ScrollView wrapped by the pull-to-refresh layout.
		scrollView = refreshLayout.getRefreshableView();
		
		// 获取屏幕尺寸
		DisplayMetrics metric = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metric);
        // Used as the banner image width in pixels.
        this.screenWidth = metric.widthPixels;
        
        // ic_empty stands in while loading, on failure and for an empty URI; images are cached in
        // memory and on disk.
        imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_empty)
		.showImageOnFail(R.drawable.ic_empty)
		.resetViewBeforeLoading(false).cacheInMemory(true).cacheOnDisk(true)
		.imageScaleType(ImageScaleType.IN_SAMPLE_INT) // 内存管理，配置更合适的缩放比例
		.bitmapConfig(Bitmap.Config.RGB_565) // 默认色都是 rgb_8888 ，这里配置 rgb_565 节省一半内存
		.showImageForEmptyUri(R.drawable.ic_empty).build();

        // 初始化配置
        this.imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		
        // 初始化轮播图布局
        this.dotsLayout = (LinearLayout) findViewById(R.id.service_add_view_layout);
        
        this.serviceGrid = (MyGridView)findViewById(R.id.service_gridview);
        // Four columns; taps are handled by ServiceGridItemClickListener.
        this.serviceGrid.setNumColumns(4);
        this.serviceGrid.setAdapter(new GridAdapter(this, ServiceActivity.this));
        serviceGrid.setOnItemClickListener(new ServiceGridItemClickListener(this));
		
		loadServiceData();
	}
	
	/**
	 * 展示服务项列表
	 */
	public void showBannerItems(ArrayList items){
		// A null or empty list leaves the current banner state as it was.
		if(items != null && items.size()>0){
			this.bannerImageIds = new Integer[items.size()];
			this.bannerTypeIds = new Integer[items.size()];
			bannerViews = new ArrayList();
			dotViews = new ArrayList();
			
			for (int i = 0; i < items.size(); i++) {
				// A Range gives the image id and the id for each page.
				this.bannerImageIds[i] = ((Range) items.get(i)).getImg();
				this.bannerTypeIds[i] = ((Range) items.get(i)).getId();
				ImageView pageView = new ImageView(this);
				// 加载服务器图片
				String imageUrl = ImageUrls.buildImageUrl(this.bannerImageIds[i].intValue(),this.screenWidth,140, false);
				LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(this.screenWidth, 140);
				this.imageLoader.displayImage(imageUrl, pageView, this.imageOptions);
				pageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				this.bannerViews.add(pageView);
				
				// Each dot is 10 by 10 with 3 px side margins; only the first gets dot_focused, so
				// the indicator starts on page 0.
				View myDot = View.inflate(ServiceActivity.this, R.layout.white_view, null);
				View dot = myDot.findViewById(R.id.my_dot);
				// 动态设置服务项移动位置
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(10, 10);
				layoutParams.setMargins(3, 0, 3, 0);
				dot.setLayoutParams(layoutParams);
				if(i == 0){
					dot.setBackgroundResource(R.drawable.dot_focused);
				}
				this.dotsLayout.addView(dot);
				this.dotViews.add(dot);
			}
			
			bannerPager = (ViewPager)findViewById(R.id.service_vp);
			// The adapter is attached only after bannerViews and dotViews are full.
			bannerPager.setAdapter(new BannerPagerAdapter(this));
			//设置viewpager当切换时的监听
			bannerPager.setOnPageChangeListener(new PageIndicatorListener(this));
		}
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
	 * 加载新闻项展示列表
	 */
	public void showNewsItems(ArrayList items){
		// items must not be null here, unlike in showBannerItems.
		if(items.size()>0){
			this.bannerImageIds = new Integer[items.size()];
			this.bannerTypeIds = new Integer[items.size()];
			bannerViews = new ArrayList();
			dotViews = new ArrayList();
			
			for (int i = 0; i < items.size(); i++) {
				// A Post gives the header image id and the id.
				this.bannerImageIds[i] = ((Post) items.get(i)).getHeaderImgId();
				this.bannerTypeIds[i] = ((Post) items.get(i)).getId();
				ImageView pageView = new ImageView(this);
				// 加载资讯图片
				String imageUrl = ImageUrls.buildImageUrl(this.bannerImageIds[i].intValue(),this.screenWidth,AppUtils.dpToPx(this, 140), true);
				this.imageLoader.displayImage(imageUrl, pageView, this.imageOptions);
				pageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				
				// 点击轮播项，跳转至指定详情
				final String newsUrl = ((Post)items.get(i)).getAction();
				// Each page gets its own listener holding that post's action URL.
				pageView.setOnClickListener(new UrlClickListener(this, newsUrl));
				
				this.bannerViews.add(pageView);
				
				View myDot = View.inflate(ServiceActivity.this, R.layout.white_view, null);
				View dot = myDot.findViewById(R.id.my_dot);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(10, 10);
				layoutParams.setMargins(3, 0, 3, 0);
				dot.setLayoutParams(layoutParams);
				if(i == 0){
					dot.setBackgroundResource(R.drawable.dot_focused);
				}
				this.dotsLayout.addView(dot);
				this.dotViews.add(dot);
			}
			
			bannerPager = (ViewPager)findViewById(R.id.service_vp);
			bannerPager.setAdapter(new BannerPagerAdapter(this));
			//设置ViewPager当切换时的监听
			bannerPager.setOnPageChangeListener(new PageIndicatorListener(this));
		}
	}
	
	/** 
	 * 加载物业/绑定信息 
	 */
	public void loadClientConfig(){
		// The saved config is parsed only while AppState.lifeServiceButtons is null.
		if(AppState.lifeServiceButtons == null){
			// A missing preference reaches the parser as the default.
			SharedPreferences preferences = getSharedPreferences("clientConfigService", MODE_MULTI_PROCESS);
			String clientConfigStr = preferences.getString("clientConfig", "");
			ClientConfigParser.apply(clientConfigStr);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.service_activity);
		ExitApplication.getInstance().addActivity(this);
		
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
		    	new Handler().postDelayed(new ResetRefreshFlagTask(this), 2000);
		    	return false;
		    }
			else {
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
	
	/** 
	 * 轮播控制
	 */
	private ScheduledExecutorService scheduler;
	/**
	 * A LifeServiceHandler for this activity.
	 */
	private Handler lifeServiceHandler = new LifeServiceHandler(this);
	
	@Override 
	protected void onStart() { 
		// A new executor is made on each start because onStop shuts the previous one down, and a
		// shut-down executor takes no new tasks.
		this.scheduler = Executors.newSingleThreadScheduledExecutor();  
		// 当Activity显示出来后，每五秒切换一次图片显示  
        this.scheduler.scheduleAtFixedRate(new AutoScrollTask2(this), 5, 5, TimeUnit.SECONDS);
        super.onStart();
	}

	/**
	 * shutdown lets a run already in progress finish but stops later runs.
	 */
	@Override 
	protected void onStop() {
		// 当Activity不可见的时候停止切换  
        this.scheduler.shutdown(); 
        super.onStop();
	}

	/**
	 * 处理切换图片的Handler
	 */
	Handler refreshHandler = new BannerHandler(this);
			
}
