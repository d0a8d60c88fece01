/*
 * Runs the community bulletin screen: a pull-to-refresh list of posts in the fixed category
 * "公告通知". onCreate calls initViews, which finds the list, enables load-more and starts
 * FirstPageThread through initData. Loaded Post objects reach bindList or appendItems, which turn
 * each one into a row map in the shared mapItems list. Pull gestures schedule ListRefreshRunnable
 * or LoadMoreRunnable 2000 ms later on uiHandler, and finishRefresh resets both list indicators
 * when a load ends.
 */
package com.hd.jzbclientofandroid;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import com.hd.jzbclientofandroid.view.XListView;
import com.hd.jzbclientofandroid.view.XListViewListener;

import model.Post;
import service.ProgressHelper;
import service.RequestResult;
import service.UserSession;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class CommunityBulletinActivity extends Activity implements XListViewListener {

	int totalCount;
	ArticleListAdapter2 adapter;
	XListView listView;

	ArrayList items;

	// 返回按钮
	ImageView returnImage;

	RequestResult pageResult;

	ProgressHelper pageProgress;

	private Handler uiHandler;



	/**
	 * Filled 20 labels at a time by addRefreshItems; refreshCount carries over between calls, so
	 * the first call adds "refresh cnt 1" to "refresh cnt 20" and a second call continues from 21.
	 */
	private ArrayList refreshLog = new ArrayList(); // refresh记录
	private int refreshCount = 0;

	String category = "公告通知";

	/**
	 * One HashMap per Post, keyed by the layout's view names, plus an "id" entry that the
	 * adapter's from-array does not bind to any view.
	 */
	ArrayList mapItems = new ArrayList();

	int pageIndex = 1;

	/**
	 * Both handlers are built during field initialisation, before onCreate, and each holds this
	 * activity.
	 */
	Handler refreshHandler = new NoticesLoadHandler(CommunityBulletinActivity.this);
	Handler moreHandler = new MoreNoticesHandler(CommunityBulletinActivity.this);
	final static private String logTag = CommunityBulletinActivity.class.getSimpleName();

	/**
	 * Rows are appended to mapItems without clearing it first, so a fresh load has to run
	 * clearItems beforehand. A null list leaves the current adapter untouched; otherwise a new
	 * adapter is built and the scroll and click listeners are registered again.
	 */
	public void bindList(ArrayList items) {
		if (items != null) {
			for (int i = 0; i < items.size(); i++) {
				HashMap map = new HashMap();
				map.put("ml_three_time_txt", ((Post) items.get(i)).getCreateTime());
				map.put("ml_three_titel_txt", ((Post) items.get(i)).getTitle());
				map.put("id", ((Post) items.get(i)).getId());
				mapItems.add(map);
			}

			// The from and to arrays pair by position: the time key fills ml_three_time_txt and
			// the title key fills ml_three_titel_txt.
			adapter = new ArticleListAdapter2(CommunityBulletinActivity.this, CommunityBulletinActivity.this, mapItems, R.layout.my_list_style_three, new String[] { "ml_three_time_txt", "ml_three_titel_txt" }, new int[] { R.id.ml_three_time_txt,
					R.id.ml_three_titel_txt });

			listView.setAdapter(adapter);

			listView.setXListViewListener(CommunityBulletinActivity.this);

			// 为具体某条公告设置监听事件
			listView.setOnItemClickListener(new ArticleItemClickListener(
					CommunityBulletinActivity.this));
		}
	}

	/**
	 * Adds rows to the same mapItems list as bindList but does not replace the adapter and does
	 * not notify it.
	 */
	final void appendItems(ArrayList items) {
		if (items != null) {
			for (int i = 0; i < items.size(); i++) {
				HashMap map = new HashMap();
				map.put("ml_three_time_txt", ((Post) items.get(i)).getCreateTime());
				map.put("ml_three_titel_txt", ((Post) items.get(i)).getTitle());
				map.put("id", ((Post) items.get(i)).getId());
				mapItems.add(map);
			}
		}
	}

	final void clearItems() {
		if (mapItems.size() > 0) {
			mapItems.removeAll(mapItems);
			mapItems.clear();
		}
	}

	/**
	 * Stops the header and the footer indicator together, because either kind of load can end
	 * here. It then shows the current time in the pattern yyyy-MM-dd, four spaces, HH:mm:ss.
	 */
	final void finishRefresh() {
		listView.stopRefresh();
		listView.stopLoadMore();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd    HH:mm:ss");
		String time = format.format(new Date());
		listView.setRefreshTime(time);
	}

	private void addRefreshItems() {
		for (int i = 0; i < 20; i++) {
			refreshLog.add("refresh cnt " + ++refreshCount);
		}
		Log.i(logTag, "-------------->start = " + refreshCount);
	}

	/**
	 * pageProgress is assigned before the thread starts, so it is already set when the thread
	 * runs. An exception during construction or start is caught and dropped, so nothing is loaded
	 * and no error is shown.
	 */
	final void initData() {
		try {
			pageProgress = new ProgressHelper(this);
			Thread firstPageThread = new FirstPageThread(CommunityBulletinActivity.this,
					CommunityBulletinActivity.this);
			firstPageThread.start();
		} catch (Exception exception) {
		}

	}

	/**
	 * uiHandler is created here on the UI thread, before onRefresh or onLoadMore can post to it.
	 * listView is found before initData starts loading, so bindList and finishRefresh have a view
	 * to act on.
	 */
	public void initViews() {
		uiHandler = new Handler();
		addRefreshItems();
		listView = (XListView) findViewById(R.id.cb_xListView);
		listView.setPullLoadEnable(true);

		returnImage = (ImageView) findViewById(R.id.cb_return_txt);
		returnImage.setOnClickListener(new BackClickListener(CommunityBulletinActivity.this));

		initData();

	}

	/**
	 * 自动获取sessionId
	 */
	public void loadSessionId() {

		// Reads the stored id only while the static field is null. A missing key gives "", which
		// makes the field non-null, so later calls skip the preferences read.
		if (UserSession.sessionId == null) {
			SharedPreferences shares = getSharedPreferences("sessionId",
					Context.MODE_PRIVATE);
			UserSession.sessionId = shares.getString("sessionId", "");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.community_bulletin_activity);
		initViews();
	}

	@Override
	public void onRefresh() {
		// The 2000 ms delay runs ListRefreshRunnable on the UI thread through uiHandler.
		uiHandler.postDelayed(new ListRefreshRunnable(CommunityBulletinActivity.this), 2000);
	}

	@Override
	public void onLoadMore() {
		uiHandler.postDelayed(new LoadMoreRunnable(CommunityBulletinActivity.this), 2000);
	}

}
