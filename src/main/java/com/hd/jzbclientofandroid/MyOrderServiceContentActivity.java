/*
 * Shows the content of one booked service. onCreate reads the service id and screen width,
 * prepares image options and the shared ImageLoader, then initViews wires the return, close and
 * cancel listeners and starts OrderContentThread with this activity. bindOrderInfo fills the info
 * text from a Commodity, then sizes and loads the header image named by the headerImgId intent
 * extra. The two handlers and the listener objects each receive this activity, so they share its
 * fields such as serviceId, loader and orderResult.
 */
package com.hd.jzbclientofandroid;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import model.Commodity;
import model.ImageUrls;
import service.ProgressHelper;
import service.RequestResult;
import service.UserSession;

public class MyOrderServiceContentActivity extends Activity{
	
	ImageView returnImage,headerImage;
	Button returnButton,cancelButton;
	TextView infoText,titleText;
	
	RequestResult orderResult;
	ProgressHelper loader;
	
	/**
	 * screenWidth stays 0 until onCreate reads the display, so the image sizes in bindOrderInfo
	 * are only right after that.
	 */
	int serviceId,screenWidth = 0,headerImgId;	
	
	private DisplayImageOptions imageOptions;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	
	/** 加载 获取服务详情*/
	Handler dataHandler = new OrderContentLoadHandler(this);

	/** 取消预约*/
	Handler cancelHandler = new CancelOrderResultHandler(this);
	
	public void initViews(){
		titleText = (TextView) findViewById(R.id.mosc_order_titel_txt);
		headerImage = (ImageView) findViewById(R.id.mosc_order_head_img);
		returnImage = (ImageView) findViewById(R.id.mosc_return_txt);
		returnImage.setOnClickListener(new OrderContentFinishListener(this));
		returnButton = (Button) findViewById(R.id.mosc_order_return_btn);
		returnButton.setOnClickListener(new OrderContentCloseListener(this));
		cancelButton = (Button) findViewById(R.id.mosc_order_cancel_btn);
		cancelButton.setOnClickListener(new CancelOrderClickListener(this));
		infoText = (TextView) findViewById(R.id.mosc_order_info_txt);
		try {			
			loader = new ProgressHelper(MyOrderServiceContentActivity.this);
			new OrderContentThread(this,MyOrderServiceContentActivity.this).start();
		} catch (Exception e) {}
	}
	
	
	public void bindOrderInfo(Commodity commodity){
		if (commodity != null) {
			if (commodity.getContent() != null) {
				infoText.setText(commodity.getContent());
			}
		}
		
		// 显示图片
		if (getIntent().getStringExtra("headerImgId") != null) {
			// The extra is a decimal string; text that is not an integer makes parseInt throw.
			headerImgId = Integer.parseInt(getIntent().getStringExtra("headerImgId"));
			// The view is 10 pixels narrower than the screen, and its height is 80% of that width;
			// a 720 pixel screen gives 710 by 568.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth - 10, (screenWidth - 10)*8/10);			
			headerImage.setLayoutParams(layoutParams);
			String imageUrl = ImageUrls.buildImageUrl(headerImgId,screenWidth-10, (screenWidth - 10)*8/10,false);			
			// CENTER does not scale the bitmap; the same width and height are passed to
			// buildImageUrl.
			headerImage.setScaleType(ImageView.ScaleType.CENTER);
			imageLoader.displayImage(imageUrl, headerImage,imageOptions);
		}else{
			headerImage.setVisibility(View.GONE);
		}
	}
	
	public void loadSessionId(){
		if (UserSession.sessionId == null) {
			SharedPreferences preferenceManager = getSharedPreferences("sessionId", MODE_MULTI_PROCESS);
			UserSession.sessionId =  preferenceManager.getString("sessionId", "");
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_ordered_service_content_activity);
		
		// The svcId extra must hold an integer string; a missing or non-numeric extra makes
		// parseInt throw and stops creation.
		serviceId = Integer.parseInt(getIntent().getStringExtra("svcId"));
		screenWidth =this.getWindowManager().getDefaultDisplay().getWidth();
		
		imageOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.ic_empty)
		.showImageOnFail(R.drawable.ic_empty)
		.resetViewBeforeLoading(false)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.imageScaleType(ImageScaleType.IN_SAMPLE_INT)//设置图片以如何的编码方式显示
		.bitmapConfig(Bitmap.Config.RGB_565)//设置图片的解码类型
		.showImageForEmptyUri(R.drawable.ic_empty)
		.build();
		
		// The singleton must be initialised before any displayImage call in bindOrderInfo.
		ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(this);
		imageLoader.init(config);
		
		// Runs last, so screenWidth and imageOptions are set before the load thread starts.
		initViews();
	}
}
