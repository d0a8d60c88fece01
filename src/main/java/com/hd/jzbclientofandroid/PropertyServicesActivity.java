/*
 * Lists property services for one category, which is "All" unless the launching intent supplies
 * serviceType. onCreate reads the screen width, prepares the image options, the loader and a plain
 * Handler, and then calls initViews. initViews sets the title, wires the buttons, turns off pull
 * gestures on the list and starts a background load with a progress helper. showServices turns the
 * returned articles into row maps, attaches a new adapter and installs the list and item click
 * listeners. The back key finishes the screen when the login flag is set; otherwise it starts a
 * task that checks the configured community.
 */
package com.hd.jzbclientofandroid;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.hd.jzbclientofandroid.view.XListView;
import com.hd.jzbclientofandroid.view.XListViewListener;
import model.Article;
import service.ProgressHelper;
import service.RequestResult;
import service.UserSession;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class PropertyServicesActivity extends Activity implements XListViewListener
{
	String category = "All";
	
	XListView listView;
	/**
	 * Created in onCreate, so onRefresh and onLoadMore post their runnables to the thread that
	 * created the activity.
	 */
	private Handler handler;
	
	TextView titleText,myOrderedText;
	ImageView returnImage;
	
	/**
	 * Row maps for the adapter; fillData and showServices both append to it and neither clears it,
	 * so rows pile up across calls.
	 */
	ArrayList dataList = new ArrayList();
	ArrayList services;
	ServicesListAdapter listAdapter;

	int totalCount;
	RequestResult servicesResult,loginResult;
	ProgressHelper loader,loginLoader;
	int screenWidth;
	DisplayImageOptions displayOptions;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	
	Handler loadHandler = new ServicesHandler(this);
	Handler loginHandler = new ServicesLoginHandler(this);

	public void initViews()
	{
		titleText = (TextView) findViewById(R.id.ps_titel_txt);
		if("All".equals(category)) 
			titleText.setText("服务");
		else
			titleText.setText(category);
		returnImage = (ImageView) findViewById(R.id.ps_return_txt);
		returnImage.setOnClickListener(new LoginCheckClickListener(this));
		
		myOrderedText = (TextView) findViewById(R.id.ps_my_ordered_txt);
		myOrderedText.setOnClickListener(new MyOrderClickListener(this));
		
		listView = (XListView) findViewById(R.id.ps_xListView);
		// Both pull gestures start off, so the refresh and load-more callbacks fire only after
		// they are enabled again.
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(false);
		startLoad();
	}
	
	/**
	 * Stops both list spinners and stamps the list header with the current local time in the
	 * pattern below.
	 */
	final void onLoadFinished()
	{
		listView.stopRefresh();
		listView.stopLoadMore();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd    HH:mm:ss");   
        String date = df.format(new Date());// new Date()为获取当前系统时间 
        listView.setRefreshTime(date); 
	}
	
	private void startLoad()    
	{
		// Exceptions from creating the progress helper or starting the thread are ignored.
		try
		{
			loader = new ProgressHelper(this);
			new ServicesThread(this,this).start(); 
		}
		catch(Exception ex){}
	}

	/**
	 * Builds rows from the services field and stores the header image id as a string, whereas
	 * showServices stores the raw id value; a null services field throws here.
	 */
	final void fillData()
	{
		for(int i=0;i<this.services.size();i++)
		{
			HashMap map = new HashMap();
			map.put("cs_img", ((Article) services.get(i)).getHeaderImgId()+"");
			map.put("cs_title_txt", ((Article) services.get(i)).getTitle());
			map.put("cs_intro_txt",((Article) services.get(i)).getIntro());
			map.put("id", ((Article) services.get(i)).getId());
			dataList.add(map);
		}
	}
	
	@Override
	public void onRefresh() 
	{
		// The refresh runnable runs two seconds after the pull.
		handler.postDelayed(new ServicesRefreshRunnable(this), 2000);		
	}
	
	public void showServices(ArrayList services) 
	{
		// A null list leaves the screen unchanged, with no adapter set.
		if(services != null)
		{
			for(int i=0;i<services.size();i++)
			{
				HashMap map = new HashMap();
				map.put("cs_img", ((Article) services.get(i)).getHeaderImgId());
				map.put("cs_title_txt", ((Article) services.get(i)).getTitle());
				map.put("cs_intro_txt",((Article) services.get(i)).getIntro());
				map.put("id", ((Article) services.get(i)).getId());
				dataList.add(map);
			}
			// A new adapter is built on each call over the same growing dataList; the keys map
			// index 0 to the image, index 1 to the title and index 2 to the intro.
			this.listAdapter = new ServicesListAdapter(this,this, dataList, R.layout.commservices_list_item,
	                new String[] { "cs_img", "cs_title_txt", "cs_intro_txt" }, new int[] { R.id.cs_img, R.id.cs_title_txt,R.id.cs_intro_txt });
			
			listView.setAdapter(listAdapter);
			listView.setXListViewListener(this);
			listView.setOnItemClickListener(new ServiceItemClickListener(this));
		}		
	}
	@Override
	public void onLoadMore() 
	{
		// Uses the same two-second delay as onRefresh, here for the load-more runnable.
		handler.postDelayed(new ServicesLoadMoreRunnable(this), 2000);	
	}

	public void loadSessionId()
	{
		// Reads the stored session id only while the shared value is still null; a missing entry
		// becomes an empty string, so later calls skip the read.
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
        setContentView(R.layout.property_services_activity);

        //获取服务分类
        if(getIntent().getStringExtra("serviceType")!=null)
        	category = getIntent().getStringExtra("serviceType");
        
        //获取当前屏幕宽度
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        
        displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.ic_empty)
		.showImageOnFail(R.drawable.ic_empty)
		.resetViewBeforeLoading(false)
		.cacheInMemory(true).cacheOnDisk(true)
		.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
		.bitmapConfig(Bitmap.Config.RGB_565).showImageForEmptyUri(R.drawable.ic_empty).build();
		this.imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		
		handler = new Handler();
		
		initViews();
    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back always reports the key as handled: a logged-in user leaves the screen, otherwise
		// the config task runs and this screen is not finished here.
		boolean flag = true;
		if (keyCode == KeyEvent.KEYCODE_BACK )
		{		
			@SuppressWarnings("deprecation")
			SharedPreferences loginState = getSharedPreferences("isLogined",  android.content.Context.MODE_MULTI_PROCESS);
			if(loginState.getBoolean("isLogined",false) == true) //已登陆
			{
				finish();
			}
			else  //未登陆判断是否配置了小区
			{
				new PropertyConfigTask(this).execute();
			}
		}
		else
			flag = super.onKeyDown(keyCode, event);
		return flag;
	}


}
