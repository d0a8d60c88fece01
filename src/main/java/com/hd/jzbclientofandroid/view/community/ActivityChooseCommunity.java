/*
 * Lets the user search communities by keyword and lists the matches. The list first shows ten
 * placeholder rows. A tap on the search button clears earlier results, sets page 1, switches the
 * list to the result adapter and starts a SearchThread. That thread reads the keyword, pageNum and
 * pageSize, calls the API off the UI thread and posts back through handler. There only the newest
 * thread's answer is kept, pageNum advances and ResultUpdater appends the rows to resultRows.
 */
package com.hd.jzbclientofandroid.view.community;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.hd.jzbclientofandroid.R;
import com.hd.jzbclientofandroid.view.adapter.JsonListAdapter;
import com.hd.jzbclientofandroid.view.base.ActivityPortrait;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * 选择小区
 */
public class ActivityChooseCommunity extends ActivityPortrait implements View.OnClickListener {
	private ListView resultList;
	private Button searchButton;

	EditText keywordInput;
	Handler handler;
	JSONObject searchResponse;
	private JSONArray demoRows;
	private JsonListAdapter demoAdapter;
	JsonListAdapter resultAdapter;
	JSONArray resultRows = new JSONArray();
	/**
	 * The page sent with the next request starts at 1 and advances once per accepted answer; each
	 * request asks for pageSize rows.
	 */
	int pageNum = 1, pageSize = 10;
	Runnable resultUpdater = new ResultUpdater(this);
	/** The latest search; only its answer is shown. */
	SearchThread searchThread;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activity_choose_community);
		// Created on the UI thread, so runnables that SearchThread posts to it run there.
		this.handler = new Handler();

		initViews();
	}

	private void initViews() {
		this.resultList = (ListView) this.findViewById(R.id.lv_result);
		this.searchButton = (Button) this.findViewById(R.id.btn_search);
		this.searchButton.setOnClickListener(this);
		this.keywordInput = (EditText) this.findViewById(R.id.et_keywords);

		// Placeholder rows fill only "f1", named "aaaa_0" to "aaaa_9", and are shown until the
		// first search.
		this.demoRows = new JSONArray();
		for (int i = 0; i < 10; i++) {
			JSONObject row = new JSONObject();
			demoRows.add(row);
			row.put("f1", "aaaa_" + i);
		}
		this.demoAdapter = new JsonListAdapter(this, demoRows, R.layout.layout_adapter_listview_row_style_1);
		this.resultAdapter = new JsonListAdapter(this, resultRows, R.layout.layout_adapter_listview_row_style_2);
		this.resultList.setAdapter(this.demoAdapter);
	}

	private void resetSearch() {
		// Clearing before the new thread starts keeps the new search's pages from mixing with rows
		// from an earlier search.
		this.resultRows.clear();
		this.pageNum = 1;
		startSearch();
	}

	private void startSearch() {
		if (this.resultList.getAdapter() != this.resultAdapter) {
			this.resultList.setAdapter(this.resultAdapter);
		}

		this.searchThread = new SearchThread(this);
		this.searchThread.start();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_search) {
			this.resetSearch();
		}
	}
}
