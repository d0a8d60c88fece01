/*
 * Builds the home screen and fills its sections from model lists. onCreate binds the views, picks
 * the avatar from the configured sex, and sets up pull-to-refresh, the image loader, the
 * four-column service grid and the section listeners. It then sets the title and only after that
 * starts loading data through IndexPageThread. The show methods turn model lists into a banner
 * pager with dot indicators, a three-column grid of featured articles, a merchant offer list and a
 * post list, each with its own click listener. Between onStart and onStop a scheduler runs the
 * banner auto-scroll task every five seconds, and Back must be pressed twice to leave the app.
 */
package com.hd.jzbclientofandroid.view.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.hd.jzbclientofandroid.MyGridView;
import com.hd.jzbclientofandroid.MyListView;
import com.hd.jzbclientofandroid.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.parse.ClientConfigParser;
import model.ImageUrls;
import model.Post;
import model.Coupon;
import model.Session;
import model.Style;
import model.AppConfig;
import service.AppState;
import service.AppUtils;
import service.ExitApplication;
import service.ProgressHelper;
import service.RequestResult;
import service.UserSession;

/**
 * 首页
 * 
 */
public class HomeActivity extends Activity {

	TextView fineMoreText;
	TextView discountMoreText;
	TextView postMoreText;

	DisplayImageOptions imageOptions;
	ViewPager bannerPager;
	/**
	 * Banner image views, kept in the same order as bannerImageIds, bannerTargets and dotViews.
	 */
	List bannerViews;
	List dotViews;
	private ScheduledExecutorService scheduler;
	PullToRefreshScrollView refreshScroll;
	ScrollView contentScroll;
	LinearLayout dotsLayout;
	/**
	 * Header image id for each banner position; showBanner rebuilds it with one entry per banner.
	 */
	Integer[] bannerImageIds;
	/**
	 * Post id for each banner position, parallel to bannerImageIds.
	 */
	Integer[] bannerTargets;
	/**
	 * Display width in pixels, read once in onCreate.
	 */
	int screenWidth;
	ProgressHelper progress;
	RequestResult indexPageResult;
	MyGridView functionGrid;
	MyGridView fineGrid;
	LinearLayout fineContent;
	LinearLayout discountContent;
	LinearLayout postContent;
	View fineBackground;
	View discountBackground;
	View postBackground;
	ImageGridAdapter fineAdapter;
	String[] fineImageUrls;
	MyListView discountList;
	MyListView postList;
	MapListAdapter profitAdapter;
	PostListAdapter postAdapter;
	ImageView userHeadImage;
	TextView announcementText;

	ImageLoader imageLoader = ImageLoader.getInstance();
	int bannerIndex = 0;

	@SuppressLint("HandlerLeak")
	Handler pageHandler = new PageSwitchHandler(this);
	/**
	 * Row maps for the offer and post lists; showProfits and showPosts replace them with new lists
	 * on each non-null call.
	 */
	ArrayList profitItems = new ArrayList();
	ArrayList postItems = new ArrayList();

	/** 返回键判断量 */
	Boolean exitPressed = false;
	Handler refreshHandler = new HomeDataHandler(this);

	/**
	 * The progress helper is created before IndexPageThread starts. An exception from either step
	 * is caught and dropped, so onCreate still completes.
	 */
	final void loadHomeData() {
		try {
			this.progress = new ProgressHelper(this);
			new IndexPageThread(this, this).start();
		} catch (Exception e) {
		}
	}

	/**
	 * Reads the stored session id only while UserSession.sessionId is null. After one call the
	 * field is set, and later calls skip the read until something sets it back to null.
	 */
	public void loadSession() {
		if (UserSession.sessionId == null) {
			SharedPreferences preferences = this.getSharedPreferences("sessionId", MODE_MULTI_PROCESS);
			UserSession.sessionId = preferences.getString("sessionId", "");
		}
	}

	/**
	 * 公告推送
	 */
	public void showAnnouncement(Session announcement) {
		// A null announcement leaves the current text and click listener in place.
		if (announcement != null) {
			announcementText.setText(announcement.getTitle());
			System.out.println("公告点击事件======" + announcement.getAction());
			announcementText.setOnClickListener(new HomeNoticeClickListener(this, announcement));
		}
	}

	/**
	 * 焦点图
	 */
	public void showBanner(ArrayList banners) {
		// An empty list leaves the pager, the arrays and the dots untouched.
		if (banners.size() > 0) {
			this.bannerImageIds = new Integer[banners.size()];
			this.bannerTargets = new Integer[banners.size()];
			this.bannerViews = new ArrayList();
			this.dotViews = new ArrayList();

			for (int i = 0; i < banners.size(); i++) {
				// banner image id
				this.bannerImageIds[i] = (((Post) banners.get(i)).getHeaderImgId());
				// banner target
				this.bannerTargets[i] = (((Post) banners.get(i)).getId());
				// banner image view
				ImageView imageView = new ImageView(this);
				// Requests the image at 400 by 140 dp, converted to pixels for this screen;
				// center-crop then fills the view.
				String imageUrl = ImageUrls.buildImageUrl(bannerImageIds[i], AppUtils.dpToPx(this, 400), AppUtils.dpToPx(this, 140), true);
				this.imageLoader.displayImage(imageUrl, imageView, this.imageOptions);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				// banner click event
				String targetUrl = ((Post) banners.get(i)).getAction();
				// Each banner's click listener gets that post's action string.
				imageView.setOnClickListener(new HomeUrlClickListener(this, targetUrl));
				// add view
				this.bannerViews.add(imageView);
				View bannerDotView = View.inflate(this, R.layout.white_view, null);
				View dotView = bannerDotView.findViewById(R.id.my_dot);
				// Each dot is 10 by 10 px with 3 px on each side, so a row of n dots is 16n px
				// wide; five banners give 80 px.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(10, 10);
				params.setMargins(3, 0, 3, 0);
				dotView.setLayoutParams(params);
				// Only the first dot gets the focused background here; the rest keep the look from
				// the layout.
				if (i == 0) {
					// set banner first dot
					dotView.setBackgroundResource(R.drawable.dot_focused);
				}
				dotsLayout.addView(dotView);
				this.dotViews.add(dotView);
			}

			this.bannerPager = (ViewPager) findViewById(R.id.vp);
			// The adapter and page listener are set only after bannerViews and dotViews are
			// fully built.
			this.bannerPager.setAdapter(new BannerAdapter(this));
			this.bannerPager.setOnPageChangeListener(new PageChangeListener(this));
		}
	}

	/**
	 * 帖子列表
	 */
	public void showPosts(ArrayList posts, MyListView postList) {
		// A null list leaves the post list as it was; otherwise the rows are rebuilt from scratch.
		if (posts != null) {
			this.postItems = new ArrayList();
			for (int i = 0; i < posts.size(); i++) {
				HashMap item = new HashMap();
				// Each map holds the five shown values plus the post id under "id". That key is
				// not in the bound key list, so no view shows it.
				item.put("post_img", ((Style) posts.get(i)).getHeaderImgId());
				item.put("post_title_txt", ((Style) posts.get(i)).getTitle());
				item.put("post_writer_txt", ((Style) posts.get(i)).getProprietorName());
				item.put("post_browse_txt", ((Style) posts.get(i)).getPv());
				item.put("post_reply_txt", ((Style) posts.get(i)).getReplyCount());
				item.put("id", ((Style) posts.get(i)).getId());
				postItems.add(item);
			}
			// The key and view id arrays pair by index: "post_img" goes to R.id.post_img,
			// "post_title_txt" to R.id.post_title_txt, and so on.
			this.postAdapter = new PostListAdapter(this, this, postItems, R.layout.post_list_item, new String[] { "post_img", "post_title_txt",
					"post_writer_txt", "post_browse_txt", "post_reply_txt" }, new int[] { R.id.post_img, R.id.post_title_txt, R.id.post_writer_txt,
					R.id.post_browse_txt, R.id.post_reply_txt });
			// Uses the list passed in, not the postList field of the same name.
			postList.setAdapter(this.postAdapter);
			// The listener is given the original model list, in the same order as the rows.
			postList.setOnItemClickListener(new HomePostItemClickListener(this, posts));
		}
	}

	/**
	 * 加载应用配置
	 */
	public void loadClientConfig() {
		// Parses the stored client config only while AppState.indexActionButtons is unset.
		if (AppState.indexActionButtons == null) {
			SharedPreferences preferences = this.getSharedPreferences("clientConfigService", MODE_MULTI_PROCESS);
			ClientConfigParser.apply(preferences.getString("clientConfig", ""));
		}
	}

	/**
	 * 精选文章
	 */
	public void showFineGrid(ArrayList articles) {
		// Builds one 80 by 50 dp image URL per article, in article order, so grid position i shows
		// article i.
		this.fineImageUrls = new String[articles.size()];
		for (int i = 0; i < articles.size(); i++) {
			this.fineImageUrls[i] = ImageUrls.buildImageUrl(((Post) articles.get(i)).getHeaderImgId(), AppUtils.dpToPx(this, 80), AppUtils.dpToPx(this, 50), true);
			System.out.println("图片ID——" + ((Post) articles.get(i)).getAction());
		}
		this.fineAdapter = new ImageGridAdapter(this, this, this.fineGrid, this.fineImageUrls);
		this.fineGrid.setAdapter(this.fineAdapter);
		// The click listener gets the same article list, in grid order.
		this.fineGrid.setOnItemClickListener(new HomeArticleItemClickListener(this, articles));
	}

	/**
	 * 商家优惠
	 */
	public void showProfits(ArrayList profits) {
		// A null list leaves the offer list unchanged.
		if (profits != null) {
			profitItems = new ArrayList();
			for (int i = 0; i < profits.size(); i++) {
				HashMap item = new HashMap();
				// Image and shop name come from each coupon's merchant. "id" stores the merchant's
				// id, not the coupon's, and is bound to no view.
				item.put("profit_img", ((Coupon) profits.get(i)).getMerchant().getShopIconId());
				item.put("profit_intro_txt", ((Coupon) profits.get(i)).getIntro());
				item.put("profit_shop_name_txt", ((Coupon) profits.get(i)).getMerchant().getShopName());
				item.put("profit_type_txt", ((Coupon) profits.get(i)).getType());
				item.put("id", ((Coupon) profits.get(i)).getMerchant().getId());
				profitItems.add(item);
			}
			// Keys and view ids pair by index, for example "profit_img" to R.id.profit_img.
			this.profitAdapter = new MapListAdapter(this, this, profitItems, R.layout.profit_list_item, new String[] { "profit_img", "profit_intro_txt",
					"profit_shop_name_txt", "profit_type_txt" }, new int[] { R.id.profit_img, R.id.profit_intro_txt, R.id.profit_shop_name_txt,
					R.id.profit_type_txt });
			discountList.setAdapter(profitAdapter);
			// Unlike the post list, this listener is given only the activity, not the offer list.
			discountList.setOnItemClickListener(new HomeMerchantItemClickListener(this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_activity);

		ExitApplication.getInstance().addActivity(this);
		this.getSharedPreferences("name&password", MODE_MULTI_PROCESS);
		announcementText = (TextView) findViewById(R.id.sq_gg_txt);
		userHeadImage = (ImageView) findViewById(R.id.home_user_head_img);
		if (AppConfig.instance != null) {
			// Sex 1 shows the male avatar and 2 the female one; any other value, or no AppConfig
			// instance, shows the undisclosed image.
			if (AppConfig.instance.getSex() == 1) {
				userHeadImage.setImageResource(R.drawable.sex_man_img);
			} else if (AppConfig.instance.getSex() == 2) {
				userHeadImage.setImageResource(R.drawable.sex_woman_img);
			} else {
				userHeadImage.setImageResource(R.drawable.sex_secrecy_img);
			}
		} else {
			userHeadImage.setImageResource(R.drawable.sex_secrecy_img);
		}
		userHeadImage.setOnClickListener(new HomePersonCenterListener(this));

		this.refreshScroll = (PullToRefreshScrollView) findViewById(R.id.home_scrollview);
		this.refreshScroll.setOnRefreshListener(new HomeRefreshListener(this));
		// The refreshable view inside the pull-to-refresh wrapper is the ScrollView itself.
		this.contentScroll = this.refreshScroll.getRefreshableView();

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		this.screenWidth = dm.widthPixels;

		// Options shared by the screen's images: a placeholder while loading, on failure and for
		// an empty URL, memory and disk caching, in-sample scaling, and RGB_565 bitmaps at two
		// bytes per pixel.
		this.imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_empty).showImageOnFail(R.drawable.ic_empty).resetViewBeforeLoading(false).cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).bitmapConfig(Bitmap.Config.RGB_565).showImageForEmptyUri(R.drawable.ic_empty).build();
		// Initializes the process-wide loader singleton with the library's default configuration;
		// imageLoader was taken from the same singleton when the field was set up.
		this.imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		dotsLayout = (LinearLayout) findViewById(R.id.add_view_layout);

		functionGrid = (MyGridView) findViewById(R.id.GridView01);
		// Four columns for the service grid; the featured grid below uses three.
		functionGrid.setNumColumns(4);
		functionGrid.setAdapter(new CategoryGridAdapter(this, this));
		functionGrid.setOnItemClickListener(new HomeServiceItemClickListener(this));

		fineContent = (LinearLayout) findViewById(R.id.fine_content);
		// Global layout callbacks for the sections are registered here; each fires whenever the
		// layout of the tree it is attached to changes.
		fineContent.getViewTreeObserver().addOnGlobalLayoutListener(new FineContentLayoutListener(this));

		discountContent = (LinearLayout) findViewById(R.id.discount_content);
		ViewTreeObserver discountObserver = discountContent.getViewTreeObserver();
		discountObserver.addOnGlobalLayoutListener(new DiscountContentLayoutListener(this));

		postContent = (LinearLayout) findViewById(R.id.post_content);
		discountObserver.addOnGlobalLayoutListener(new PostContentLayoutListener(this));

		fineMoreText = (TextView) findViewById(R.id.fine_more_txt);
		fineMoreText.setOnClickListener(new ArticlesClickListener(this));

		fineGrid = (MyGridView) findViewById(R.id.fine_gridview);
		fineGrid.setNumColumns(3);

		discountMoreText = (TextView) findViewById(R.id.discount_more_txt);
		discountMoreText.setOnClickListener(new MerchantsClickListener(this));

		this.discountList = (MyListView) findViewById(R.id.discount_list);
		this.postList = (MyListView) findViewById(R.id.post_list);
		postMoreText = (TextView) findViewById(R.id.post_more_txt);
		postMoreText.setOnClickListener(new HomePostsClickListener(this));

		String pageTitle = "首页";
		// The title falls back to "首页" unless a config instance with a community and a community
		// name exists.
		if (AppConfig.instance != null && AppConfig.instance.getCommunity() != null && AppConfig.instance.getCommunity().getName() != null) {
			pageTitle = AppConfig.instance.getCommunity().getName();
		}
		((TextView) this.findViewById(R.id.tv_top_bar)).setText(pageTitle);

		// Data loading starts last, after every view field that the show methods use has been
		// assigned.
		loadHomeData();
	}

	/**
	 * 重写返回键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The first Back only arms exitPressed and shows the toast; the task is posted to run
			// 2000 ms later.
			if (!exitPressed) {
				exitPressed = true;
				Toast toast = Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				new Handler().postDelayed(new HomeResetRefreshFlagTask(this), 2000);
				// Returns without calling super, so the platform's default Back handling does not
				// run for this press.
				return false;
			} else {
				// A second Back while armed stores isLogined as false. commit writes
				// synchronously, so the value is saved before System.exit ends the process.
				SharedPreferences sharedPreferences = HomeActivity.this.getSharedPreferences("isLogined", MODE_MULTI_PROCESS);
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putBoolean("isLogined", false);
				editor.commit();
				finish();
				System.exit(0);
			}
		}
		// Keys other than Back get the default handling.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		// Runs only if imageLoader has been set to null elsewhere. The block then rebuilds the
		// options, re-initializes the singleton and empties its memory cache before the activity
		// resumes.
		if (imageLoader == null) {
			imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_empty).showImageOnFail(R.drawable.ic_empty).resetViewBeforeLoading(false).cacheInMemory(true).cacheOnDisk(true)
					.imageScaleType(ImageScaleType.IN_SAMPLE_INT).bitmapConfig(Bitmap.Config.RGB_565).showImageForEmptyUri(R.drawable.ic_empty).build();

			imageLoader = ImageLoader.getInstance();
			imageLoader.init(ImageLoaderConfiguration.createDefault(this));
			imageLoader.clearMemoryCache();
		}
		super.onResume();
	}

	@Override
	protected void onStart() {
		// A new executor is made on each start because an executor that has been shut down accepts
		// no more tasks. The first auto-scroll runs 5 s after start and then every 5 s, on the
		// scheduler's thread rather than the UI thread.
		this.scheduler = Executors.newSingleThreadScheduledExecutor();
		this.scheduler.scheduleAtFixedRate(new AutoScrollTask(this), 5, 5, TimeUnit.SECONDS);
		super.onStart();
	}

	@Override
	protected void onStop() {
		// Shutting down stops further auto-scroll runs while the activity is stopped; onStart
		// makes a new scheduler.
		this.scheduler.shutdown();

		super.onStop();
	}
}
