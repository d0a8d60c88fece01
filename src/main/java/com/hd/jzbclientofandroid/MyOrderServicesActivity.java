/*
 * Lists the user's booked services in an XListView. onCreate makes the UI Handler, and initViews
 * turns off pull refresh and load-more and starts OrderServicesListThread. showOrders turns a list
 * of Commodity objects into row maps and a fresh adapter. Each row map keeps the two texts shown
 * in the row, plus the title, time, phone, remarks, header image id and service id for the item
 * click listener. A result code of 5 from a started screen clears the rows and loads them again.
 */
package com.hd.jzbclientofandroid;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.hd.jzbclientofandroid.view.XListView;
import com.hd.jzbclientofandroid.view.XListViewListener;
import model.Commodity;
import service.ProgressHelper;
import service.RequestResult;
import service.UserSession;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class MyOrderServicesActivity extends Activity implements XListViewListener{
	
	ImageView returnImage;
	XListView listView;
	
	/**
	 * Rows built by showOrders; they build up across calls, so a reload must clear them first.
	 */
	ArrayList dataList = new ArrayList();
	ArrayList orders;

	OrderServicesAdapter adapter;
	
	RequestResult ordersResult;
	ProgressHelper loader;
	
	/** 加载 预约数据*/
	Handler refreshHandler = new OrderServicesLoadHandler(this);

	private Handler handler;

	private void loadOrders() {
		try {
			loader = new ProgressHelper(MyOrderServicesActivity.this);
			new OrderServicesListThread(this, MyOrderServicesActivity.this).start();
		} catch (Exception e) {
		}
	}

	public void initViews() {
		returnImage = (ImageView) findViewById(R.id.mos_return_txt);
		returnImage.setOnClickListener(new OrderServicesBackListener(this));
		listView = (XListView) findViewById(R.id.mos_xListView);
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(false);
		loadOrders();
	}

	public void loadSessionId() {
		if (UserSession.sessionId == null) {
			SharedPreferences preferenceManager = getSharedPreferences("sessionId", MODE_MULTI_PROCESS);
			UserSession.sessionId =  preferenceManager.getString("sessionId", "");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_ordered_services_activity);
		// Must exist before onRefresh or onLoadMore posts to it.
		handler = new Handler();
		initViews();
	}
	
	/*
	 * 清空列表数据
	 */
	private void clearData() {
		if (dataList.size() > 0) {
			dataList.removeAll(dataList);
			dataList.clear();
		}
	}

	final void finishRefresh() {
		listView.stopRefresh();
		listView.stopLoadMore();
		// "HH" is the 24-hour clock, so 14:05:09 shows as 14:05:09.
		String dt = new SimpleDateFormat("yyyy-MM-dd    HH:mm:ss").format(new Date());
		listView.setRefreshTime(dt);
	}
	
	@Override
	public void onRefresh() {
		// The refresh work runs on the UI thread two seconds later.
		handler.postDelayed(new OrderServicesRefreshRunnable(this), 2000);
	}
	
	public void showOrders(ArrayList orders) {
		if (orders != null) {
			HashMap m;
			for (int i = 0; i < orders.size(); i++) {
				m = new HashMap();
				// The adapter binds only the first two keys to views, the time and title fields of
				// the row layout.
				m.put("ml_three_time_txt", ((Commodity) orders.get(i)).getOrderTime());
				m.put("ml_three_titel_txt",((Commodity) orders.get(i)).getTitle());
				m.put("title", ((Commodity) orders.get(i)).getTitle());
				m.put("orderTime", ((Commodity) orders.get(i)).getOrderTime());
				m.put("phone", ((Commodity) orders.get(i)).getPhone());
				m.put("remarks", ((Commodity) orders.get(i)).getRemarks());
				m.put("headerImgId", ((Commodity) orders.get(i)).getHeaderImgId());
				m.put("id", ((Commodity) orders.get(i)).getSvcId());
				dataList.add(m);
			}

			// 构建适配器
			adapter = new OrderServicesAdapter(this,this, dataList, R.layout.my_list_style_three,
					new String[] { "ml_three_time_txt", "ml_three_titel_txt", }, new int[] {
							R.id.ml_three_time_txt, R.id.ml_three_titel_txt });
			// A new adapter is set on each call, listing every row in dataList.
			listView.setAdapter(adapter);
			// 设置监听
			listView.setXListViewListener(this);
			listView.setOnItemClickListener(new OrderServiceItemClickListener(this));
		}
	}
	
	@Override
	public void onLoadMore() {
		// Uses the same two second delay as onRefresh, through a separate runnable.
		handler.postDelayed(new OrderServicesReloadRunnable(this), 2000);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 5) {
			// Clearing first keeps the reloaded orders from being appended after the old rows.
			clearData();
			loadOrders();
		}
	}
}
