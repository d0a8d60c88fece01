/*
 * Shows the detail page of one property service, chosen by the serviceId string in the launching
 * intent. onCreate reads the id and the screen width, builds image display options, initializes
 * the shared image loader and then calls initViews. initViews binds the views and starts a
 * background thread that fetches the detail. showDetail fills in the texts, the optional header
 * image and a stacked list of attached images with captions, and sizes every image from the screen
 * width. The handler, the thread and the click listeners all receive this activity, so its fields
 * are the state they share.
 */
package com.hd.jzbclientofandroid;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import model.Article;
import model.ArticleDetail;
import model.ImageUrls;
import service.ProgressHelper;
import service.RequestResult;
import service.UserSession;

public class PropertyServiceContentActivity extends Activity
{
	int serviceId; //物业服务id
	TextView titleText,nameText,priceText,phoneText,timeText,introText;
	TextView returnText,orderText;
	ImageView headImage;

	Article detail;
	RequestResult contentResult;
	ProgressHelper loader;
	Handler handler = new ServiceContentHandler(this);

	int screenWidth;
	/**
	 * showDetail sets this to "yes" when the article carries an order time; otherwise it stays
	 * "no".
	 */
	String isOrdered = "no";
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions;
	ImageView imageView;
	
	public void initViews()
	{
		//返回按钮
		returnText = (TextView) findViewById(R.id.psc_return_txt);
		returnText.setOnClickListener(new CloseClickListener(this));
		//我要预定按钮
		orderText = (TextView) findViewById(R.id.psc_ordering_txt);
		orderText.setOnClickListener(new OrderServiceClickListener(this));
		
		//物业信息
        titleText = (TextView) findViewById(R.id.psc_title_txt);
        nameText = (TextView) findViewById(R.id.psc_sp_name_txt);
        priceText = (TextView) findViewById(R.id.psc_sp_price_txt);
        phoneText = (TextView) findViewById(R.id.psc_sp_phone_txt);
        timeText = (TextView) findViewById(R.id.psc_sp_time_range_txt);
        introText = (TextView) findViewById(R.id.psc_intro_txt);
        //头图
        headImage = (ImageView) findViewById(R.id.psc_head_img);
		
		// Any exception while creating the progress helper or starting the thread is ignored, and
		// the page keeps its empty layout.
		try
		{
			loader = new ProgressHelper(this);
			new ServiceContentThread(this,this).start();
		}
		catch(Exception ex){}
	}
	
	public void showDetail(Article article)
	{
		// The service counts as ordered only when both the order info and its order time are
		// present.
		if(article.getOrderInfo()!=null && article.getOrderInfo().getOrderTime()!=null)
			this.isOrdered = "yes";
		titleText.setText(article.getTitle());
		nameText.setText(article.getSpName());
		priceText.setText(article.getPrice());
		phoneText.setText(article.getSpPhone());
		timeText.setText(article.getServiceTimeRange());
		introText.setText(article.getIntro());
		// Attached images and their texts are appended to this layout; each call adds new views
		// and removes none.
		final LinearLayout imagesLayout = (LinearLayout) findViewById(R.id.psc_imgs_layout);

		//如果有头图加头图
		if(article.getHeaderImg() != null)
		{
			// The header keeps a 10:8 width-to-height ratio at the screen width less 10 px; e.g. a
			// 1080 px screen gives 1070 by 856.
			LinearLayout.LayoutParams headParams = new LinearLayout.LayoutParams(screenWidth-10,(screenWidth-10)*8/10);
			headImage.setLayoutParams(headParams);
			// The same pixel size is passed to the URL builder as the size of the view.
			String headImgUrl = ImageUrls.buildImageUrl(article.getHeaderImg().getId(), screenWidth-10,(screenWidth-10)*8/10,false);
			imageLoader.displayImage(headImgUrl, headImage,displayOptions);
		}
		else
		{
			// Without a header image the view is removed from the layout entirely, not left blank.
			headImage.setVisibility(View.GONE);
		}		
		
		if(article.getAttachImgs() != null && article.getAttachImgs().size()>0)
		{
			for(int i=0;i<article.getAttachImgs().size();i++)
			{
				// The field is reassigned on each pass, so after the loop it refers only to the
				// last attached image.
				imageView = new ImageView(this);
				imageView.setLayoutParams(new ViewGroup.LayoutParams(screenWidth-10, (screenWidth-10)*8/10));
				String url = ImageUrls.buildImageUrl(((ArticleDetail)article.getAttachImgs().get(i)).getId(), screenWidth-10,(screenWidth-10)*8/10,false);
				imageLoader.displayImage(url, imageView,displayOptions);
				imagesLayout.addView(imageView);
				// A caption is added under an image only when that attachment has a title, and an
				// intro text follows only when it has an intro.
				if(((ArticleDetail)article.getAttachImgs().get(i)).getTitle() != null)
				{
					TextView captionText = new TextView(this);
					captionText.setText(((ArticleDetail)article.getAttachImgs().get(i)).getTitle());
					captionText.setTextColor(Color.parseColor("#424242"));
					captionText.setGravity(Gravity.CENTER_HORIZONTAL);
					imagesLayout.addView(captionText);
				}
				if(((ArticleDetail)article.getAttachImgs().get(i)).getIntro()!= null)
				{
					TextView referenceText = new TextView(this);
					referenceText.setText(((ArticleDetail)article.getAttachImgs().get(i)).getIntro());
					referenceText.setTextColor(Color.parseColor("#424242"));
					imagesLayout.addView(referenceText);
				}
			}
		}
	}
	
	/**
	 * Reads the shared session id from stored preferences only while it is still null; a missing
	 * preference gives an empty string, not null, so later calls skip the read.
	 */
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
        setContentView(R.layout.property_service_content_activity);
        //获取传入参数serviceId
        serviceId = Integer.parseInt((getIntent().getStringExtra("serviceId")));
        
        // Read before initViews, because showDetail derives every image size from it.
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.ic_empty)
		.showImageOnFail(R.drawable.ic_empty)
		.resetViewBeforeLoading(false)
		.cacheInMemory(true).cacheOnDisk(true)
		.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
		.bitmapConfig(Bitmap.Config.RGB_565).showImageForEmptyUri(R.drawable.ic_empty).build();
		// The loader is initialized before initViews starts the loading thread, because
		// displayImage needs an initialized loader.
		this.imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		
        initViews();
    }

	//判断返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back finishes this screen and reports the key as handled; any other key goes to the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK )
		{
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
