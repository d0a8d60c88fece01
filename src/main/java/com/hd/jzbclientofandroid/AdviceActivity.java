/*
 * Complaint and advice list screen: a close button, a publish button and an XListView bound
 * through a SimpleAdapter to the local items list. initViews looks up views, so it must run after
 * setContentView. Pull-down and load-more only post runnables to uiHandler after a 2 second delay.
 */
package com.hd.jzbclientofandroid;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.hd.jzbclientofandroid.view.XListView;
import com.hd.jzbclientofandroid.view.XListViewListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 投诉建议列表：关闭、发表（打开AdvicePublishActivity）。服务端没有建议列表的接口，列表只有本地数据。
 */
public class AdviceActivity extends Activity implements XListViewListener {

	TextView closeText, publishText;
	XListView listView;
	/**
	 * The adapter is built on this same list object, so clearItems empties it in place rather than
	 * replacing it, which would detach it from the adapter.
	 */
	ArrayList items = new ArrayList();
	SimpleAdapter adapter;
	private Handler uiHandler;

	final void clearItems() {
		items.clear();
	}

	final void stopRefreshing() {
		listView.stopRefresh();
		listView.stopLoadMore();
		// The refresh time shown in the list header uses this pattern, with four spaces between
		// date and time.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd    HH:mm:ss");
		listView.setRefreshTime(format.format(new Date()));
	}

	final void finishRefresh() {
		stopRefreshing();
	}

	// 没有建议列表的服务端命令，不加载数据
	final void loadData() {
	}

	public void initViews() {
		// The Handler is created while onCreate runs, so its posted runnables run on the UI
		// thread.
		uiHandler = new Handler();
		closeText = (TextView) findViewById(R.id.ad_close_txt);
		closeText.setOnClickListener(new AdviceCloseListener(this));
		publishText = (TextView) findViewById(R.id.ad_publish_txt);
		publishText.setOnClickListener(new AdvicePublishClickListener(this));
		listView = (XListView) findViewById(R.id.ad_xListView);
		// Each row map is read by key: the "ml_three_time_txt" and "ml_three_titel_txt" values go
		// to the two TextViews at the same index of the id array.
		adapter = new SimpleAdapter(this, items, R.layout.my_list_style_three, new String[] { "ml_three_time_txt",
				"ml_three_titel_txt" }, new int[] { R.id.ml_three_time_txt, R.id.ml_three_titel_txt });
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.advice_activity);
		initViews();
	}

	@Override
	public void onRefresh() {
		// The refresh work starts only after 2000 ms; the list shows its refreshing header until
		// stopRefreshing is called.
		uiHandler.postDelayed(new AdviceRefreshRunnable(this), 2000);
	}

	@Override
	public void onLoadMore() {
		uiHandler.postDelayed(new AdviceRefreshRunnable2(this), 2000);
	}
}
