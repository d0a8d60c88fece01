/*
 * Shows the merchant category screen. onCreate sets up image options and the loader, then
 * initViews wires the back button and pull-to-refresh and starts MerchantCategoryThread. showTypes
 * merges the locally configured categories in AppState.merchantCategories with server category
 * slices by position to build one row per configured category. The back key finishes the screen
 * when the "isLogined" preference is true; otherwise it runs ClientConfigTask2.
 */
package com.hd.jzbclientofandroid;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import model.Address;
import model.Option;
import model.PageSlice;

import app.parse.ClientConfigParser;
import service.AppState;
import service.ProgressHelper;
import service.RequestResult;
import service.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MerchantsActivity extends Activity{
		
	RequestResult categoriesResult;

	ProgressHelper loader;
	
	MyListView typeList;
	
	//关闭按钮
	ImageView returnImage;
	
	//商户类型数据
	ArrayList typeItems = new ArrayList();
		
	MerchantTypeAdapter typeAdapter;
	
	ImageLoader imageLoader = ImageLoader.getInstance();
	
	DisplayImageOptions displayOptions;
	
	int screenWidth;
	
	ScrollView refreshableScroll;
	
	PullToRefreshScrollView scrollView;
			
	RequestResult loginResult;

	ProgressHelper loginLoader;
	
	Handler loadHandler = new CategoriesHandler(MerchantsActivity.this);
	Handler loginHandler = new MerchantsLoginHandler(MerchantsActivity.this);
	
	/**
	 * A null list changes nothing. Otherwise typeItems is replaced by a new list, so rows do not
	 * build up across refreshes, and the stored config is reparsed first.
	 */
	public void showTypes(List categories){
		if(categories!=null){
			typeItems = new ArrayList();
			loadClientConfig();
			// The row count follows the configured categories, not the server list.
			for(int i=0;i<AppState.merchantCategories.size();i++){
				HashMap map = new HashMap();
				map.put("mt_img", ((Address)AppState.merchantCategories.get(i)).getIcon());
				map.put("mt_type_txt", ((Address)AppState.merchantCategories.get(i)).getName());
				PageSlice category;
				String firstMerchantName="";
				String secondMerchantName="";
				int merchantCount = 0;
				List recommendedMerchants;
				// Server data is matched by index only. With 5 configured and 3 returned
				// categories, rows 3 and 4 show count "0" and blank recommendation names.
				if(i<categories.size()) {
					category = (PageSlice) categories.get(i);
					merchantCount = category.getMerchCount();

					//获取推荐商家
					recommendedMerchants = category.getRecMerchs();
					if(recommendedMerchants!=null){

						// Only the first two recommended merchants are used, and a name stays ""
						// when its position is missing.
						if(recommendedMerchants.size()>0){
							firstMerchantName = ((Option) recommendedMerchants.get(0)).getName();
						}
						if(recommendedMerchants.size()>1){
							secondMerchantName = ((Option) recommendedMerchants.get(1)).getName();
						}

					}
				}
				map.put("mt_one_txt",firstMerchantName);
				map.put("mt_two_txt",secondMerchantName);
				map.put("mt_num_txt",merchantCount+"");
				// "type" and "title" are kept in the row map but are not in the adapter's
				// from-array, so no view shows them.
				map.put("type",((Address)AppState.merchantCategories.get(i)).getCategory());
				map.put("title",((Address)AppState.merchantCategories.get(i)).getName());
				typeItems.add(map);
			}	
				
			typeAdapter = new MerchantTypeAdapter(MerchantsActivity.this,
					MerchantsActivity.this, typeItems, R.layout.merchant_type_item,
					new String[] { "mt_img", "mt_num_txt","mt_type_txt" ,"mt_one_txt","mt_two_txt"},
					new int[] {R.id.mt_img,R.id.mt_num_txt,R.id.mt_type_txt, R.id.mt_one_txt, R.id.mt_two_txt });
			
			typeList.setAdapter(typeAdapter);
			//为商户具体某个类型设置监听事件
			typeList.setOnItemClickListener(new MerchantItemClickListener(MerchantsActivity.this));
		}
	}

	public void initViews(){
		
		returnImage = (ImageView) findViewById(R.id.m_return_txt);
		returnImage.setOnClickListener(new MerchantsButtonListener(MerchantsActivity.this));
		//下拉刷新分类页面相关属性
		scrollView = (PullToRefreshScrollView)this.findViewById(R.id.m_scrollview);
		scrollView.setOnRefreshListener(new MerchantsRefreshListener(MerchantsActivity.this));
		// The inner ScrollView that the pull-to-refresh wrapper hosts.
		refreshableScroll = scrollView.getRefreshableView();
		
		typeList = (MyListView)this.findViewById(R.id.m_list);
		
		try {
			// loader is set before the thread starts; a failure here is caught and dropped,
			// leaving the list empty.
			loader = new ProgressHelper(this);
			Thread getTypesThread = new MerchantCategoryThread(MerchantsActivity.this, MerchantsActivity.this);
			getTypesThread.start();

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
			// Unlike the other screens' versions, this one parses the stored JSON on every call,
			// with no null check.
			SharedPreferences clientConfig = getSharedPreferences(
					"clientConfigService", MODE_MULTI_PROCESS);
			String jsonString = clientConfig.getString("clientConfig", "");
			ClientConfigParser.apply(jsonString);
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.merchants_activity);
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
		initViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SharedPreferences shares = getSharedPreferences("isLogined",
					MODE_MULTI_PROCESS);
			// A logged-in user just leaves the screen; otherwise ClientConfigTask2 handles the
			// back press.
			if (shares.getBoolean("isLogined", false) == true) {
				finish();
			} else {
				new ClientConfigTask2(MerchantsActivity.this).execute();
			}
		} else {
			// Other keys keep their default handling; back is always reported as consumed.
			return super.onKeyDown(keyCode, event);
		}
		return true;
	
	}
}
