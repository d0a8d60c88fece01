/*
 * Builds the interaction screen: a hot recommendation, a three-column grid of discussion columns
 * and an article list. onCreate registers the activity and calls initViews. initViews binds the
 * views, picks the avatar and sets up pull-to-refresh and the image loader, then starts
 * HomeDataLoader. The show methods turn model data into views. The column grid joins each item
 * with the columns in AppState.bbsConfig by id to get its label, and sizes its images from the
 * screen width. Back must be pressed twice to leave the app.
 */
package com.hd.jzbclientofandroid.view.main;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.ImageView;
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

import app.parse.ClientConfigParser;
import model.AppConfig;
import model.ImageUrls;
import model.Post;
import model.Range;
import model.Settings;
import service.AppState;
import service.AppUtils;
import service.ExitApplication;
import service.ProgressHelper;
import service.RequestResult;
import service.UserSession;

/**
 * 互动
 * 
 */
public class InteractionActivity extends Activity {
	ImageView userHeadImage;
	ProgressHelper progress;
	RequestResult columnsResult;
	RequestResult recommendResult;
	RequestResult newsResult;
	MyGridView chatGrid;
	/**
	 * Display width in pixels, read in initViews and used to size the recommend image and the grid
	 * cells.
	 */
	int screenWidth;
	ColumnGridAdapter chatAdapter;
	ArrayList recommendList;
	int[] chatIds;	//各栏目id，与九宫格位置对应
	ArrayList newsArticles;
	ImageView recommendImage;
	TextView recommendTitle;
	PullToRefreshScrollView refreshScroll;
	ScrollView contentScroll;
	DisplayImageOptions imageOptions;

	/**
	 * Taken from the library's shared singleton; initViews initializes it.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	/** 返回键判断量 */
	Boolean exitPressed = false;
	Handler refreshHandler = new InteractionDataHandler(this);
	private Handler articleHandler = new InteractionArticleHandler(this);

	/**
	 * Must run after setContentView, since every lookup here reads the inflated layout; it ends by
	 * starting the data load.
	 */
	public void initViews() {
		this.refreshScroll = (PullToRefreshScrollView) findViewById(R.id.interaction_scrollview);
		this.refreshScroll.setOnRefreshListener(new RefreshListener(this));
		this.contentScroll = this.refreshScroll.getRefreshableView();

		this.userHeadImage = (ImageView) findViewById(R.id.interaction_user_head_img);
		if (AppConfig.instance != null) {
			// Same avatar rule as the home screen: 1 shows the male image, 2 the female one, and
			// anything else or no config instance shows the undisclosed image.
			if (AppConfig.instance.getSex() == 1) {
				this.userHeadImage.setImageResource(R.drawable.sex_man_img);
			} else if (AppConfig.instance.getSex() == 2) {
				this.userHeadImage.setImageResource(R.drawable.sex_woman_img);
			} else {
				this.userHeadImage.setImageResource(R.drawable.sex_secrecy_img);
			}
		} else {
			this.userHeadImage.setImageResource(R.drawable.sex_secrecy_img);
		}
		this.userHeadImage.setOnClickListener(new PersonCenterOpener(this));

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		this.screenWidth = dm.widthPixels;

		// Same display options as the home screen, built again for this activity's own field.
		this.imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_empty).showImageOnFail(R.drawable.ic_empty).resetViewBeforeLoading(false).cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).bitmapConfig(Bitmap.Config.RGB_565).showImageForEmptyUri(R.drawable.ic_empty).build();
		this.imageLoader.init(ImageLoaderConfiguration.createDefault(this));

		this.recommendImage = (ImageView) findViewById(R.id.ia_recommend_img);
		this.recommendTitle = (TextView) findViewById(R.id.ia_recommend_title_txt);
		this.chatGrid = (MyGridView) findViewById(R.id.chat_gridview);
		this.chatGrid.setNumColumns(3);

		loadData();
	}

	/**
	 * 热门推荐
	 */
	public void showRecommend(Post recommend) {
		// A null post leaves the recommend title, image and listener as they were.
		if (recommend != null) {

			recommendTitle.setText(recommend.getTitle());
			// Width is the screen width less 10 dp converted to pixels; height is 140 dp in
			// pixels.
			String imageUrl = ImageUrls.buildImageUrl(recommend.getHeaderImgId(), this.screenWidth - AppUtils.dpToPx(this, 10), AppUtils.dpToPx(this, 140), true);
			this.imageLoader.displayImage(imageUrl, recommendImage, this.imageOptions);
			recommendImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
			String targetUrl = recommend.getAction();
			// The click listener gets the post's action string.
			recommendImage.setOnClickListener(new ServiceClickListener(this, targetUrl));
		}
	}

	/**
	 * 展示九宫格（聊天式）
	 */
	public void showChatGrid(ArrayList list) {
		// A null list leaves the grid as it was.
		if (list != null) {
			String[] chatImgUrls = new String[list.size()];
			String[] chatLabels = new String[list.size()];
			// Rebuilt for each list with one id per grid position, so its length matches the grid
			// built here.
			chatIds = new int[list.size()];
			for (int i = 0; i < list.size(); i++) {
				// The config is parsed only while AppState.bbsConfig is unset, so after a
				// successful parse the later passes do nothing.
				loadClientConfig();
				// Scans the configured columns for the one whose id equals this item's id. With no
				// match the URL and label stay null; with several matches the last one wins.
				for (int j = 0; j < AppState.bbsConfig.getColumns().size(); j++) {
					if (((Settings) AppState.bbsConfig.getColumns().get(j)).getId() == ((Range) list.get(i)).getId()) {
						// Cells are a third of the screen width less 20 px, with a height of 80%
						// of that width in integer math: 1080 px gives 1060 / 3 = 353 wide and 353
						// * 8 / 10 = 282 high.
						chatImgUrls[i] = ImageUrls.buildImageUrl(((Range) list.get(i)).getImg(), (this.screenWidth - 20) / 3, (this.screenWidth - 20) / 3 * 8 / 10,
								true);
						chatLabels[i] = ((Settings) AppState.bbsConfig.getColumns().get(j)).getFullTitle();
					}
				}
				// Set whether or not a configured column matched.
				chatIds[i] = (((Range) list.get(i)).getId());
			}
			this.chatAdapter = new ColumnGridAdapter(this, this, this.chatGrid, chatImgUrls, chatLabels);
			this.chatGrid.setAdapter(this.chatAdapter);
			this.chatGrid.setOnItemClickListener(new PostsLaunchListener(this));
		}
	}

	/**
	 * The progress helper is created first, then the loader thread starts; an exception from
	 * either step is caught and dropped.
	 */
	public void loadData() {
		try {
			this.progress = new ProgressHelper(this);
			new HomeDataLoader(this, this).start();
		} catch (Exception e) {
		}
	}

	/**
	 * 反向生攻略
	 */
	public void showArticles(ArrayList articles) {
		// A null list leaves the article list as it was.
		if (articles != null) {
			ArrayList articleItems = new ArrayList();
			for (int i = 0; i < articles.size(); i++) {
				HashMap item = new HashMap();
				item.put("article_img", ((Post) articles.get(i)).getHeaderImgId());
				item.put("article_title_txt", ((Post) articles.get(i)).getTitle());
				item.put("article_intro_txt", ((Post) articles.get(i)).getIntro());
				item.put("browse_number_txt", ((Post) articles.get(i)).getViewTimes());
				item.put("article_time_txt", ((Post) articles.get(i)).getCreateTime());
				// The post id is stored but is not among the bound keys, so no view shows it.
				item.put("id", ((Post) articles.get(i)).getId());
				articleItems.add(item);
			}
			// Keys and view ids pair by index, for example "article_img" to R.id.article_img. The
			// adapter is set on the list but not kept in a field, and no item click listener is
			// set here.
			ArticleListAdapter adapter = new ArticleListAdapter(this, this, articleItems, R.layout.article_list_item, new String[] { "article_img",
					"article_title_txt", "article_intro_txt", "browse_number_txt", "article_time_txt" }, new int[] { R.id.article_img,
					R.id.article_title_txt, R.id.article_intro_txt, R.id.browse_number_txt, R.id.article_time_txt });
			((MyListView) findViewById(R.id.ia_article_list)).setAdapter(adapter);
		}
	}

	/**
	 * Reads the stored session id only while UserSession.sessionId is null; after that the field
	 * is set and later calls skip the read.
	 */
	public void loadSession() {
		if (UserSession.sessionId == null) {
			SharedPreferences preferences = this.getSharedPreferences("sessionId", MODE_MULTI_PROCESS);
			UserSession.sessionId = preferences.getString("sessionId", "");
		}
	}

	/**
	 * 加载应用配置
	 */
	public void loadClientConfig() {
		// Parses the stored client config only while AppState.bbsConfig is unset.
		if (AppState.bbsConfig == null) {
			SharedPreferences preferences = this.getSharedPreferences("clientConfigService", MODE_MULTI_PROCESS);
			ClientConfigParser.apply(preferences.getString("clientConfig", ""));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.interaction_activity);
		// 添加activity到容器中
		ExitApplication.getInstance().addActivity(this);

		// initViews needs the layout set above and starts the data load itself.
		initViews();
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
				new Handler().postDelayed(new InteractionFlagResetter(this), 2000);
				// Returns without calling super, so the platform's default Back handling does not
				// run for this press.
				return false;
			} else {
				// A second Back while armed stores isLogined as false with a synchronous commit,
				// then finishes the activity and ends the process.
				SharedPreferences sharedPreferences = InteractionActivity.this.getSharedPreferences("isLogined", MODE_MULTI_PROCESS);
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
}
