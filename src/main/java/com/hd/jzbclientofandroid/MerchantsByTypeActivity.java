/*
 * Lists the merchants of one category under a strip of category icon tabs. onCreate restores the
 * client config and copies the category names and icons from AppState.merchantCategories. It picks
 * the selected tab from the "number" extra or by matching the "category" extra, then calls
 * initViews. initViews builds one tab per category, lifting the selected one with a bottom margin,
 * and loadData starts FirstPageMerchantsThread. Results pass through bindList, appendItems,
 * clearItems and finishRefresh. Pull gestures schedule ListRefreshRunnable2 or LoadMoreRunnable2
 * 2000 ms later on uiHandler.
 */
package com.hd.jzbclientofandroid;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.hd.jzbclientofandroid.view.XListView;
import com.hd.jzbclientofandroid.view.XListViewListener;

import model.Address;
import model.Event;
import model.ImageUrls;

import app.parse.ClientConfigParser;
import service.AppState;
import service.AppUtils;
import service.ProgressHelper;
import service.RequestResult;
import service.UserSession;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class MerchantsByTypeActivity extends Activity implements XListViewListener {

	RequestResult merchantsResult;

	ProgressHelper loader;
	
	XListView listView;
	
	MerchantListAdapter listAdapter;
	
	TextView titleText;
	
	ImageView returnImage;
	
	int screenWidth;
	
	DisplayImageOptions displayOptions;
	
	ImageLoader imageLoader = ImageLoader.getInstance();
	
	ArrayList imageViews = new ArrayList();
	
	LinearLayout imagesLayout;
	
	String category;
	String title;
	/**
	 * Tab position to mark selected; it stays 0 when neither the "number" extra nor a title match
	 * sets it.
	 */
	int selectedIndex=0;
	int totalCount;
	ArrayList merchants;
	
	//每个类型按钮对应的标题
	String[] typeTitles;
	
	//每个类型按钮对应的图片
	String[] typeImages;
	
	//保存选中标识
	Boolean[] selectedFlags;
	//用于判定是否当前加载更多数据
	Boolean isLoading = false;
	
	private Handler uiHandler;

	private ArrayList itemList = new ArrayList(); // 存放列表项
	private int refreshCount = 0;
	
	ArrayList mapItems = new ArrayList();// 类型列表数据
	
	int pageIndex = 1;
	
	RequestResult loginResult;

	ProgressHelper loginLoader;
	
	Handler refreshHandler = new MerchantsResultHandler(MerchantsByTypeActivity.this);
	Handler loadHandler = new MerchantsPageHandler(MerchantsByTypeActivity.this);
	Handler loginHandler = new TypeLoginHandler(MerchantsByTypeActivity.this);
	
	final static private String logTag = CommunityBulletinActivity.class.getSimpleName();
	
	/**
	 * Appends to mapItems without clearing it, then builds a new adapter and registers the
	 * listeners; a null list does nothing.
	 */
	public void bindList(ArrayList items) {
		if (items != null) {
			for (int i = 0; i < items.size(); i++) {
				HashMap map = new HashMap();
				map.put("mli_img", ((Event) items.get(i)).getShopIconId());
				map.put("mli_title_txt", ((Event) items.get(i)).getShopName());
				map.put("mli_phone_txt", ((Event) items.get(i)).getPhone());
				map.put("mli_address_txt", ((Event) items.get(i)).getAddress());
				// This key carries the merchant's profit count, and the adapter binds it to the
				// have_save_state_img view.
				map.put("have_save_state_img", ((Event) items.get(i)).getProfitsCount());
				map.put("id", ((Event) items.get(i)).getId());
				mapItems.add(map);
			}

			listAdapter = new MerchantListAdapter(MerchantsByTypeActivity.this, MerchantsByTypeActivity.this, mapItems, R.layout.merchant_list_item, new String[] { "mli_img", "mli_title_txt", "mli_phone_txt" ,"mli_address_txt","have_save_state_img"}, new int[] { R.id.mli_img, R.id.mli_title_txt,  R.id.mli_phone_txt, R.id.mli_address_txt, R.id.have_save_state_img });

			listView.setAdapter(listAdapter);

			listView.setXListViewListener(MerchantsByTypeActivity.this);

			listView.setOnItemClickListener(new MerchantDetailClickListener(MerchantsByTypeActivity.this));
		}
	}
	
	/**
	 * 将新数据添加到当前列表末尾
	 * 
	 * @param items
	 */
	final void appendItems(ArrayList items) {
		if (items != null) {
			for (int i = 0; i < items.size(); i++) {
				HashMap map = new HashMap();
				map.put("mli_img", ((Event) items.get(i)).getShopIconId());
				map.put("mli_title_txt", ((Event) items.get(i)).getShopName());
				map.put("mli_phone_txt", ((Event) items.get(i)).getPhone());
				map.put("mli_address_txt", ((Event) items.get(i)).getAddress());
				map.put("have_save_state_img", ((Event) items.get(i)).getProfitsCount());
				map.put("id", ((Event) items.get(i)).getId());
				mapItems.add(map);
			}
			listAdapter.notifyDataSetChanged();
		}
	}

	final void clearItems() {
		if (mapItems.size() > 0) {
			mapItems.removeAll(mapItems);
			mapItems.clear();
		}
	}

	/**
	 * Stops both the refresh header and the load-more footer, then stamps the current time in the
	 * yyyy-MM-dd, four spaces, HH:mm:ss pattern.
	 */
	final void finishRefresh() {
		listView.stopRefresh();
		listView.stopLoadMore();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd    HH:mm:ss");
		String time = format.format(new Date());
		listView.setRefreshTime(time);
	}

	
	public void initViews(){
		
		// Created on the UI thread, before the list listener is set, so onRefresh and onLoadMore
		// have a handler to post to.
		uiHandler = new Handler();
		
		listView = (XListView) findViewById(R.id.mbta_xListView);
		listView.setXListViewListener(MerchantsByTypeActivity.this);
		
		titleText = (TextView)findViewById(R.id.mbta_title_txt);
		titleText.setText(title);
		
		returnImage = (ImageView)this.findViewById(R.id.mbta_return_txt);
		returnImage.setOnClickListener(new LoginButtonListener(MerchantsByTypeActivity.this));
		
		imagesLayout = (LinearLayout)this.findViewById(R.id.mbta_imgs_layout);
		
		
		loadClientConfig();
		// Zero categories give an empty array, so both tab loops are skipped and no tabs appear.
		selectedFlags = new Boolean[AppState.merchantCategories != null ? AppState.merchantCategories.size() : 0];

		for(int i=0;i<selectedFlags.length;i++){
			//是否选中
			if(selectedIndex==i){
				selectedFlags[i] = true;
			}else{
				selectedFlags[i] = false;
			}
		}

		for(int index=0;index<selectedFlags.length;index++){
			ImageView view = new ImageView(MerchantsByTypeActivity.this);
			view.setPadding(5, 0, 5, 0);
			imageViews.add(view);
			// The view id equals the tab position, so a listener given the view can get the
			// category index back through getId().
			view.setId(index);
			// The icon path from the config is appended directly to the image host.
			String imageUrl = ImageUrls.getHost()+typeImages[index];
			imageLoader.displayImage(imageUrl, view, displayOptions);
			view.setScaleType(ImageView.ScaleType.CENTER_CROP);
			
			// Each tab is an equal share of the screen width, so 720 px and 6 categories give 120
			// px per tab, 50 dp tall. The selected tab also gets a 20 px bottom margin.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth/selectedFlags.length,AppUtils.dpToPx(MerchantsByTypeActivity.this, 50.0F));
			if(selectedFlags[index]){
				params.setMargins(0, 0, 0, 20);
			}else{
				params.setMargins(0, 0, 0, 0);
			}
			
			view.setLayoutParams(params);
			view.setOnClickListener(new TypeTabClickListener(MerchantsByTypeActivity.this));
			imagesLayout.addView(view);

		}
		
		// Starts the first page only after the tab strip exists.
		loadData();
		
	}
	
	public void loadData(){
		// 获取商户数据
		try {
			loader = new ProgressHelper(this);
			Thread getMerchantsType = new FirstPageMerchantsThread(MerchantsByTypeActivity.this, MerchantsByTypeActivity.this);
			getMerchantsType.start();

		} catch (Exception exception) {

		}
	}
	
	/**
	 * 自动获取sessionId
	 */
	public void loadSessionId() {

		if (UserSession.sessionId == null) {
			SharedPreferences shares = getSharedPreferences("sessionId",
					MODE_MULTI_PROCESS);
			UserSession.sessionId = shares.getString("sessionId", "");
		}
	}
	
	/**
	 * 重新加载全局变量
	 */
	public void loadClientConfig() {
		if (AppState.merchantCategories == null) {
			SharedPreferences clientConfig = getSharedPreferences(
					"clientConfigService", MODE_MULTI_PROCESS);
			String jsonString = clientConfig.getString("clientConfig", "");
			ClientConfigParser.apply(jsonString);
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.merchants_by_type_activity);
		//获取屏幕尺寸
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		
		// 图片显示配置
		displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.ic_empty)
		.showImageOnFail(R.drawable.ic_empty)
		.resetViewBeforeLoading(false)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.imageScaleType(ImageScaleType.IN_SAMPLE_INT)//计算图片缩放比例
		.bitmapConfig(Bitmap.Config.RGB_565)
		.showImageForEmptyUri(R.drawable.ic_empty)
		.build();//创建
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));	
		// Restores AppState.merchantCategories from stored JSON when it is null, before the title
		// and image arrays are sized from it.
		loadClientConfig();
		
		if(AppState.merchantCategories!=null){
			typeTitles = new String[AppState.merchantCategories.size()];
			typeImages= new String[AppState.merchantCategories.size()];
			for(int i=0;i<typeTitles.length;i++){
				typeTitles[i] = ((Address)AppState.merchantCategories.get(i)).getName();
				typeImages[i] = ((Address)AppState.merchantCategories.get(i)).getIcon();
			}
		}
		category = getIntent().getStringExtra("category");
		title= getIntent().getStringExtra("title");
			
			//传入需要定位的参数表征字段
		if(getIntent().getStringExtra("number")!=null){
			// An explicit "number" extra takes precedence over matching by name; a non-numeric
			// value makes parseInt throw.
			selectedIndex=Integer.parseInt(getIntent().getStringExtra("number"));
		}else{
			// The loop has no break, so with duplicate titles the last match wins; with no match
			// selectedIndex keeps 0.
			for(int i=0;typeTitles!=null&&i<typeTitles.length;i++){
				if(category!=null&&category.equals(typeTitles[i])){
					selectedIndex=i;
				}
			}
		}
		initViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SharedPreferences shares = getSharedPreferences("isLogined",
					MODE_MULTI_PROCESS);
			// A logged-in user just leaves the screen; otherwise ClientConfigTask3 handles the
			// back press.
			if (shares.getBoolean("isLogined", false) == true) {
				finish();
			} else {
				new ClientConfigTask3(MerchantsByTypeActivity.this).execute();
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	
	}

	@Override
	public void onRefresh() {
		// The 2000 ms delay runs ListRefreshRunnable2 on the UI thread through uiHandler.
		uiHandler.postDelayed(new ListRefreshRunnable2(MerchantsByTypeActivity.this), 2000);
	}

	@Override
	public void onLoadMore() {
		uiHandler.postDelayed(new LoadMoreRunnable2(MerchantsByTypeActivity.this), 2000);
	}
	
	@Override
	protected void onResume() {
		// Only when the field is null does this rebuild the options, fetch and reinitialise the
		// singleton, and clear its memory cache before the activity resumes.
		if(imageLoader==null){
			displayOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.ic_empty)
			.showImageOnFail(R.drawable.ic_empty)
			.resetViewBeforeLoading(false)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.imageScaleType(ImageScaleType.IN_SAMPLE_INT)//计算图片缩放比例
			.bitmapConfig(Bitmap.Config.RGB_565)
			.showImageForEmptyUri(R.drawable.ic_empty)
			.build();//创建
			imageLoader = ImageLoader.getInstance();	
			imageLoader.init(ImageLoaderConfiguration.createDefault(this));
			imageLoader.clearMemoryCache();
		}	
		super.onResume();
	}
}
