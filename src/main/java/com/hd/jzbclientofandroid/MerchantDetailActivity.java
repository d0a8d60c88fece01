/*
 * Shows one merchant's detail page. onCreate parses the "merchantId" extra, reads the screen
 * width, builds image options and initialises the shared ImageLoader. initViews then looks up the
 * views and starts MerchantInfoThread. showMerchant fills the name, intro, phone and address, and
 * sizes and loads the head image. It also appends an image with optional title and intro text for
 * each attachment, and binds the merchant's coupons to saleList.
 */
package com.hd.jzbclientofandroid;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import model.ArticleDetail;
import model.Coupon;
import model.Event;
import model.ImageUrls;

import service.ProgressHelper;
import service.RequestResult;
import service.UserSession;

import java.util.ArrayList;
import java.util.HashMap;

public class MerchantDetailActivity extends Activity{
	
	RequestResult merchantResult;

	ProgressHelper loader;
	
	/**
	 * Parsed from a string extra in onCreate; a missing or non-numeric extra makes
	 * Integer.parseInt throw.
	 */
	int merchantId;
	
	/**
	 * Width of the default display in pixels. Images use screenWidth-10 wide and 80% of that tall
	 * with integer division, so 720 gives 710 by 5680/10 = 568.
	 */
	int screenWidth;
	
	Event merchant;
	
	//商户名
	TextView nameText;
		
	TextView contentText;
 
	//商户地址
	TextView addressText;
	
	//商户电话号码
	TextView phoneText;
	
	//关闭页面
	ImageView returnImage;
	
	//点击拨打电话
	ImageView phoneImage;
	
	//导航定位
	ImageView navigationImage;
	
	//商户头图
	ImageView headImage;
	
	/**
	 * Reassigned for each attachment, so after showMerchant it holds only the last gallery image.
	 */
	ImageView galleryImage;
	
	//商户折扣列表
	MyListView saleList;
	
	MerchantProfitAdapter profitAdapter;
	
	/**
	 * Coupon row maps; showMerchant appends to this list and never clears it, so a second call
	 * would add duplicate rows.
	 */
	ArrayList profitItems= new ArrayList();// 折扣列表数据
	
	private DisplayImageOptions displayOptions;
	
	protected ImageLoader imageLoader = ImageLoader.getInstance();
		
	Handler handler = new MerchantDetailHandler(MerchantDetailActivity.this);
	
	final void showMerchant(Event merchant){
		
		// With a null merchant no view is changed.
		if(merchant!=null){
			nameText.setText(merchant.getShopName());
			contentText.setText(merchant.getShopIntro());
			if(merchant.getShopIcon()!=null){
				LinearLayout.LayoutParams headImgCropParams = new LinearLayout.LayoutParams(screenWidth-10,(screenWidth-10)*8/10);
				headImage.setLayoutParams(headImgCropParams);	
				// The image is requested at the same pixel size as its view, so the server URL and
				// the layout stay in step.
				String imageUrl = ImageUrls.buildImageUrl(merchant.getShopIcon().getId(), screenWidth-10, (screenWidth-10)*8/10, false);
				imageLoader.displayImage(imageUrl, headImage, displayOptions);
			}else{
				headImage.setVisibility(View.GONE);
			}
			phoneText.setText(merchant.getPhone());
			addressText.setText(merchant.getAddress());
			// Both listeners get the merchant object, so they act on the data shown rather than on
			// merchantId.
			phoneImage.setOnClickListener(new CallMerchantListener(MerchantDetailActivity.this,merchant));
			navigationImage.setOnClickListener(new NavigateMerchantListener(MerchantDetailActivity.this,merchant));
			if(merchant.getAttachImgs()!=null&&merchant.getAttachImgs().size()>0){
				LinearLayout layout = (LinearLayout) this.findViewById(R.id.mda_imgs_layout);
				// Views are added in a fixed order per attachment: image, then the title if
				// non-null (centred, #424242), then the intro if non-null.
				for(int i=0;i<merchant.getAttachImgs().size();i++){
					
					galleryImage = new ImageView(MerchantDetailActivity.this);
					ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(screenWidth-10,(screenWidth-10)*8/10);
					galleryImage.setLayoutParams(params);
					String imageUrl = ImageUrls.buildImageUrl(((ArticleDetail) merchant.getAttachImgs().get(i)).getId(), (screenWidth-10), (screenWidth-10)*8/10, false);
					imageLoader.displayImage(imageUrl, galleryImage, displayOptions);
					layout.addView(galleryImage);
					
					if(((ArticleDetail) merchant.getAttachImgs().get(i)).getTitle()!=null){
						TextView titleText = new TextView(MerchantDetailActivity.this);
						titleText.setText(((ArticleDetail) merchant.getAttachImgs().get(i)).getTitle());
						titleText.setTextColor(Color.parseColor("#424242"));
						titleText.setGravity(Gravity.CENTER_HORIZONTAL);
						layout.addView(titleText);
					}
					
					if(((ArticleDetail) merchant.getAttachImgs().get(i)).getIntro()!=null){
						TextView referenceText = new TextView(MerchantDetailActivity.this);
						referenceText.setText(((ArticleDetail) merchant.getAttachImgs().get(i)).getIntro());
						referenceText.setTextColor(Color.parseColor("#424242"));
						layout.addView(referenceText);
					}
					
				}
			}
			//商家参与的优惠券信息
			if(merchant.getProfits()!=null&&merchant.getProfits().size()>0){		
				for(int i=0;i<merchant.getProfits().size();i++){
					HashMap map = new HashMap();
					map.put("mpi_intro_txt", ((Coupon) merchant.getProfits().get(i)).getIntro());
					map.put("mpi_type_txt", ((Coupon) merchant.getProfits().get(i)).getType());
					map.put("id", ((Coupon) merchant.getProfits().get(i)).getId());
					profitItems.add(map);
				}

				
				// "mpi_intro_txt" and "mpi_type_txt" map by position to the two item TextViews,
				// and "id" rides along unbound.
				profitAdapter = new MerchantProfitAdapter(MerchantDetailActivity.this,
						MerchantDetailActivity.this, profitItems, R.layout.merchant_profit_item,
						new String[] { "mpi_intro_txt", "mpi_type_txt" },
						new int[] {R.id.mpi_intro_txt, R.id.mpi_type_txt });
										
				saleList.setAdapter(profitAdapter);
								
			}
		}
	}
	
	public void initViews(){
		// 返回商家列表页面
		returnImage = (ImageView)this.findViewById(R.id.mda_return_txt);
		returnImage.setOnClickListener(new MerchantCloseListener(MerchantDetailActivity.this));
		phoneText=(TextView)this.findViewById(R.id.mda_phone_txt);
		addressText=(TextView)this.findViewById(R.id.mda_address_txt);
		nameText=(TextView)this.findViewById(R.id.mda_name_txt);
		headImage = (ImageView)this.findViewById(R.id.mda_head_img);
		contentText = (TextView)this.findViewById(R.id.mda_content_txt);
		saleList = (MyListView)this.findViewById(R.id.mda_sale_list);
		phoneImage = (ImageView)this.findViewById(R.id.mda_phone_img);
		navigationImage = (ImageView)this.findViewById(R.id.mda_navigation_img);
		// 获取商户数据
		try {
			// loader is assigned before the thread starts; exceptions from construction or start
			// are dropped without feedback.
			loader = new ProgressHelper(this);
			Thread getMerchantInfo = new MerchantInfoThread(MerchantDetailActivity.this, MerchantDetailActivity.this);
			getMerchantInfo.start();

		} catch (Exception exception) {

		}
	}
	
	/**
	 * 自动获取sessionId
	 */
	public void loadSessionId() {

		// Reads the stored id only while the static field is null; a missing key yields "", after
		// which the preferences are not read again.
		if (UserSession.sessionId == null) {
			SharedPreferences shares = getSharedPreferences("sessionId",
					MODE_MULTI_PROCESS);
			UserSession.sessionId = shares.getString("sessionId", "");
		}
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.merchant_detail_activity);
		Intent intent = getIntent();
		merchantId = Integer.parseInt(intent.getStringExtra("merchantId"));	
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
		.preProcessor(null)
		.showImageForEmptyUri(R.drawable.ic_empty)
		.build();//创建
		// The loader is initialised before initViews starts the request whose result reaches
		// displayImage.
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		
		initViews();
	}

}
