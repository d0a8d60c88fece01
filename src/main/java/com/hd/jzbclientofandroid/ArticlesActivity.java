/*
 * Shows a paged list of articles in an XListView with pull-to-refresh and load-more. The Intent
 * extras "category", "title" and "template" replace the defaults "All", "资讯文章" and 2 when present
 * and non-empty. The template picks the row layout: 1 uses ArticleListAdapter3 with
 * my_list_style_one, 2 uses DateListAdapter with my_list_style_three, and 3 uses
 * ArticleListAdapter with my_list_style_two. A showTemplate method builds the adapter over
 * itemMaps, and fillTemplateData later appends to that same list and notifies the adapter already
 * built. Refresh and load-more are posted as runnables two seconds later, and those runnables, the
 * handlers and the loading thread each receive this activity.
 */
package com.hd.jzbclientofandroid;

import android.app.Activity;
import android.content.Context;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import model.Post;
import service.UserSession;

public class ArticlesActivity extends Activity implements XListViewListener {
	ImageView backImageView;
	TextView titleView;
	XListView listView;
	ArticleListAdapter3 adapterOne;
	ArticleListAdapter adapterTwo;
	DateListAdapter adapterThree;
	private Handler handler;
	private ArrayList cachedItems = new ArrayList();
	private int pageIndex = 0;
	String category = "All";
	String title = "资讯文章";
	int template = 2;
	int totalCount;
	ArrayList listItems;
	/**
	 * Single backing list for whichever adapter is built; it is emptied in place and never
	 * replaced, so the adapter keeps seeing it.
	 */
	ArrayList itemMaps = new ArrayList();
	int pageNumber = 1;
	int screenWidth;
	DisplayImageOptions displayOptions;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private static final String TAG = CommunityBulletinActivity.class
			.getSimpleName();

	// 加载数据
	service.ProgressHelper pageProgress;
	service.RequestResult pageResult;
	service.RequestResult loginResult;
	service.ProgressHelper loginProgress;
	Handler refreshHandler = new ArticlesListHandler(this);

	/**
	 * Empties itemMaps in place without notifying any adapter; the caller must refresh the list
	 * view itself.
	 */
	final void clearItems() {
		if (itemMaps.size() > 0) {
			itemMaps.removeAll(itemMaps);
			itemMaps.clear();
		}
	}

	/**
	 * Ends both the header and footer loading states, then stamps the current time, with four
	 * spaces between date and time, as the last refresh.
	 */
	final void stopLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		// 刷新时间
		SimpleDateFormat dateformat = new SimpleDateFormat(
				"yyyy-MM-dd    HH:mm:ss");
		// 取得系统当前时间
		Date time = new java.util.Date();
		String t = dateformat.format(time);
		listView.setRefreshTime(t);
	}

	/**
	 * Appends one map per Post and notifies the adapter for the current template, so the matching
	 * showTemplate method must already have built it or a NullPointerException follows. A null
	 * list or a template outside 1 to 3 adds nothing.
	 */
	final void fillTemplateData(ArrayList list) {
		if (list != null) {
			// Template 2 uses the "three" keys and template 3 the "two" keys, matching the
			// adapters chosen in the showTemplate methods.
			if (this.template == 2) {
				for (int i = 0; i < list.size(); i++) {
					HashMap map = new HashMap();
					map.put("ml_three_time_txt", ((Post) list.get(i)).getCreateTime());
					map.put("ml_three_titel_txt", ((Post) list.get(i))
							.getTitle());
					// "id" and "action" sit in every map beside the displayed fields but are not
					// bound to any view.
					map.put("id", ((Post) list.get(i)).getId());
					map.put("action", ((Post) list.get(i)).getAction());
					itemMaps.add(map);
				}
				adapterThree.notifyDataSetChanged();
			} else if (this.template == 1) {
				for (int i = 0; i < list.size(); i++) {
					HashMap map = new HashMap();
					map.put("ml_one_img", ((Post) list.get(i)).getHeaderImgId());
					map.put("ml_one_title_txt", ((Post) list.get(i))
							.getTitle());
					map.put("ml_one_intro_txt", ((Post) list.get(i)).getIntro());
					map.put("ml_one_browse_number_txt", ((Post) list.get(i))
							.getViewTimes());
					map.put("ml_one_time_txt", ((Post) list.get(i)).getCreateTime());
					map.put("id", ((Post) list.get(i)).getId());
					map.put("action", ((Post) list.get(i)).getAction());
					itemMaps.add(map);
				}
				adapterOne.notifyDataSetChanged();
			} else if (this.template == 3) {
				for (int i = 0; i < list.size(); i++) {
					HashMap map = new HashMap();
					map.put("ml_two_img", ((Post) list.get(i)).getHeaderImgId());
					map.put("ml_two_titel_txt", ((Post) list.get(i))
							.getTitle());
					map.put("id", ((Post) list.get(i)).getId());
					map.put("action", ((Post) list.get(i)).getAction());
					itemMaps.add(map);
				}
				adapterTwo.notifyDataSetChanged();
			}
		}
	}

	Handler loginHandler = new ArticlesLoginResultHandler(this);

	Handler moreHandler = new ArticlesRefreshHandler(this);

	// =============================================会话=====================================
	public void loadSessionId() {
		// Same lazy load as in ArticleContentActivity, but reading the preferences with
		// MODE_PRIVATE.
		if (UserSession.sessionId == null) {
			// 取得sessionid
			UserSession.sessionId = this.getSharedPreferences("sessionId",
					Context.MODE_PRIVATE).getString("sessionId", "");
		}
	}

	// ======================= 初始化数据============================================
	final void loadFirstPage() {
		// Failures creating the progress helper or starting ArticlesRefreshThread are swallowed,
		// so the list simply stays empty.
		try {
			pageProgress = new service.ProgressHelper(this);
			new ArticlesRefreshThread(this, this).start();
		} catch (Exception e) {
		}
	}

	// 加载列表数据
	public void showTemplateThree(ArrayList list) {
		// Appends to itemMaps before building the adapter, so anything already in the list is
		// shown too.
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				HashMap map = new HashMap();
				map.put("ml_three_time_txt", ((Post) list.get(i)).getCreateTime());
				map.put("ml_three_titel_txt", ((Post) list.get(i)).getTitle());
				map.put("id", ((Post) list.get(i)).getId());
				map.put("action", ((Post) list.get(i)).getAction());
				itemMaps.add(map);
			}
			// The key and id arrays pair up by position: the time key fills ml_three_time_txt and
			// the title key fills ml_three_titel_txt.
			adapterThree = new DateListAdapter(this, this, itemMaps,
					R.layout.my_list_style_three,
					new String[] { "ml_three_time_txt", "ml_three_titel_txt" },
					new int[] { R.id.ml_three_time_txt,
							R.id.ml_three_titel_txt });
			listView.setAdapter(adapterThree);
			// Each showTemplate call builds a new adapter and re-registers both listeners.
			listView.setXListViewListener(this);
			listView.setOnItemClickListener(new ArticlesItemClickListener(this));
		}
	}

	public void showTemplateOne(ArrayList list) {
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				HashMap map = new HashMap();
				map.put("ml_one_img", ((Post) list.get(i)).getHeaderImgId());
				map.put("ml_one_title_txt", ((Post) list.get(i)).getTitle());
				map.put("ml_one_intro_txt", ((Post) list.get(i)).getIntro());
				map.put("ml_one_browse_number_txt", ((Post) list.get(i))
						.getViewTimes());
				map.put("ml_one_time_txt", ((Post) list.get(i)).getCreateTime());
				map.put("id", ((Post) list.get(i)).getId());
				map.put("action", ((Post) list.get(i)).getAction());
				itemMaps.add(map);
			}
			// Five keys bind to five views in order; the image key holds a header image id rather
			// than a URL.
			adapterOne = new ArticleListAdapter3(this, this, itemMaps,
					R.layout.my_list_style_one, new String[] { "ml_one_img",
							"ml_one_title_txt", "ml_one_intro_txt",
							"ml_one_browse_number_txt", "ml_one_time_txt" },
					new int[] { R.id.ml_one_img, R.id.ml_one_title_txt,
							R.id.ml_one_intro_txt,
							R.id.ml_one_browse_number_txt,
							R.id.ml_one_time_txt, });
			listView.setAdapter(adapterOne);
			listView.setXListViewListener(this);
			listView.setOnItemClickListener(new ArticlesTracedItemClickListener(this));
		}
	}

	public void showTemplateTwo(ArrayList list) {
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				HashMap map = new HashMap();
				map.put("ml_two_img", ((Post) list.get(i)).getHeaderImgId());
				map.put("ml_two_titel_txt", ((Post) list.get(i)).getTitle());
				map.put("id", ((Post) list.get(i)).getId());
				map.put("action", ((Post) list.get(i)).getAction());

				itemMaps.add(map);
			}
			adapterTwo = new ArticleListAdapter(this, this, itemMaps,
					R.layout.my_list_style_two, new String[] { "ml_two_img",
							"ml_two_titel_txt" }, new int[] { R.id.ml_two_img,
							R.id.ml_two_titel_txt });
			listView.setAdapter(adapterTwo);
			listView.setXListViewListener(this);
			// Template 3 rows get ArticlesDebugItemClickListener, unlike the other two layouts.
			listView.setOnItemClickListener(new ArticlesDebugItemClickListener(this));
		}
	}

	// =======================初始化界面========================
	public void initViews() {
		// Created in initViews on the UI thread, so the delayed runnables in onRefresh and
		// onLoadMore run there too.
		handler = new Handler();
		listView = (XListView) findViewById(R.id.a_xListView);
		// Enables the footer that triggers onLoadMore.
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		titleView = (TextView) findViewById(R.id.a_title_txt);
		titleView.setText(title);
		backImageView = (ImageView) findViewById(R.id.a_return_txt);
		backImageView.setOnClickListener(new ArticlesLoginClickListener(this));
		// 加载内容
		loadFirstPage();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.articles_activity);
		// A missing or empty extra keeps the field's default.
		if (this.getIntent().getStringExtra("category") != null
				&& !"".equals(this.getIntent().getStringExtra("category"))) {
			category = this.getIntent().getStringExtra("category");
		}
		if (this.getIntent().getStringExtra("title") != null
				&& !"".equals(this.getIntent().getStringExtra("title"))) {
			title = this.getIntent().getStringExtra("title");
		}
		if (this.getIntent().getStringExtra("template") != null
				&& !"".equals(this.getIntent().getStringExtra("template"))) {
			// A non-numeric template extra throws NumberFormatException here.
			template = Integer.parseInt(this.getIntent().getStringExtra(
					"template"));
		}
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();

		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_empty)
				.showImageOnFail(R.drawable.ic_empty)
				.resetViewBeforeLoading(false)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.showImageForEmptyUri(R.drawable.ic_empty).build();
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		// Runs last so the title and template from the Intent are set before loadFirstPage starts.
		initViews();
	}

	// 下拉刷新
	@Override
	public void onRefresh() {
		// The actual reload happens 2000 ms after the pull, inside ArticlesRefreshRunnable.
		handler.postDelayed(new ArticlesRefreshRunnable(this), 2000);
	}

	// 上拉更多
	@Override
	public void onLoadMore() {
		handler.postDelayed(new ArticlesLoadMoreRunnable(this), 2000);
	}

	// 与返回键绑定
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Same Back handling as ArticleContentActivity, but with ClientConfigTask and MODE_PRIVATE
		// preferences.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (this.getSharedPreferences("isLogined", Context.MODE_PRIVATE)
					.getBoolean("isLogined", false)) {
				this.finish();
			} else {
				// 定义异步线程
				ClientConfigTask clientConfigTask = new ClientConfigTask(this);
				// 执行异步任务
				clientConfigTask.execute();
			}
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
