/*
 * Lists the posts of one forum column. onCreate loads the config if needed and maps the intent's
 * category id to a column index; initViews then builds the column radio buttons and calls
 * loadPosts, which starts RefreshPostsThread. showPosts appends rows and builds a new
 * PostListAdapter over postData, fillPosts appends later pages, and clearPosts empties the list in
 * place. Pull-down and load-more post runnables after 2 seconds.
 */
package com.hd.jzbclientofandroid;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hd.jzbclientofandroid.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;

import app.parse.ClientConfigParser;
import model.Settings;
import model.Style;
import service.AppState;
import service.ProgressHelper;

/**
 * 版块帖子列表：顶部版块单选（按钮id即版块在AppState.appConfig中的下标），XListView下拉刷新、上拉加载更多
 */
public class PostsActivity extends PostsBaseActivity {

	// 当前版块下标
	int columnIndex = 0;
	int page = 1;
	int totalCount;

	ArrayList postList;
	// 列表行数据，适配器持有同一个对象，只能原地清空
	ArrayList postData = new ArrayList();
	XListView postListView;
	PostListAdapter postAdapter;
	RadioGroup columnGroup;
	TextView backText, newText;


	private Handler uiHandler;

	Handler postHandler = new PostsHandler(this);
	Handler moreHandler = new PostsHandler2(this);
	Handler loginHandler = new LoginResultHandler3(this);

	final void clearPosts() {
		// The clear happens only when there are rows, and notify only when an adapter exists;
		// before the first showPosts the adapter is null.
		if (postData.size() > 0) {
			postData.clear();
			if (postAdapter != null) {
				postAdapter.notifyDataSetChanged();
			}
		}
	}

	// 加载第一页
	public void loadPosts() {
		try {
			pageProgress = new ProgressHelper(this);
			new RefreshPostsThread(this, this).start();
		} catch (Exception e) {
		}
	}

	/**
	 * The "id" entry is not in the adapter's from array, so it is bound to no view but stays in
	 * each row map.
	 */
	private void addRows(ArrayList posts) {
		for (int i = 0; i < posts.size(); i++) {
			HashMap item = new HashMap();
			item.put("post_img", ((Style) posts.get(i)).getHeaderImgId());
			item.put("post_title_txt", ((Style) posts.get(i)).getTitle());
			item.put("post_writer_txt", ((Style) posts.get(i)).getProprietorName());
			item.put("post_browse_txt", ((Style) posts.get(i)).getPv());
			item.put("post_reply_txt", ((Style) posts.get(i)).getReplyCount());
			item.put("id", ((Style) posts.get(i)).getId());
			postData.add(item);
		}
	}

	// 帖子列表
	public void showPosts(ArrayList posts) {
		if (posts != null) {
			// Rows are appended to whatever postData already holds; clearing is left to
			// clearPosts.
			addRows(posts);
			// Each call makes a new adapter over the same postData list and sets a new item click
			// listener.
			postAdapter = new PostListAdapter(this, this, postData, R.layout.post_list_item, new String[] { "post_img",
					"post_title_txt", "post_writer_txt", "post_browse_txt", "post_reply_txt" }, new int[] { R.id.post_img,
					R.id.post_title_txt, R.id.post_writer_txt, R.id.post_browse_txt, R.id.post_reply_txt });
			postListView.setAdapter(postAdapter);
			postListView.setOnItemClickListener(new PostItemClickListener(this));
		}
	}

	// 追加下一页
	final void fillPosts(ArrayList posts) {
		if (posts != null) {
			addRows(posts);
			// This needs showPosts to have created postAdapter first.
			postAdapter.notifyDataSetChanged();
		}
	}

	final void onLoadDone() {
		onLoadDone(postListView);
	}

	/**
	 * 重新加载全局变量
	 */
	public void loadClientConfig() {
		if (AppState.bbsConfig == null) {
			SharedPreferences clientConfig = getSharedPreferences("clientConfigService", MODE_MULTI_PROCESS);
			ClientConfigParser.apply(clientConfig.getString("clientConfig", ""));
		}
	}

	public void initViews() {
		uiHandler = new Handler();
		backText = (TextView) findViewById(R.id.pa_return_txt);
		backText.setOnClickListener(new PostsLoginClickListener(this));
		newText = (TextView) findViewById(R.id.pa_new_txt);
		newText.setOnClickListener(new PostsNewClickListener(this));

		postListView = (XListView) findViewById(R.id.pa_xListView);
		postListView.setPullLoadEnable(true);
		postListView.setXListViewListener(this);

		// 版块按钮：id为版块下标
		columnGroup = (RadioGroup) findViewById(R.id.pa_column_radio);
		// bbsConfig must not be null here; onCreate calls loadClientConfig before initViews.
		ArrayList columns = AppState.bbsConfig.getColumns();
		for (int i = 0; i < columns.size(); i++) {
			RadioButton button = new RadioButton(this);
			button.setId(i);
			button.setText(((Settings) columns.get(i)).getFullTitle());
			columnGroup.addView(button);
		}
		columnGroup.check(columnIndex);
		columnGroup.setOnCheckedChangeListener(new PostsRadioListener(this));

		loadPosts();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.posts_activity);

		initImageLoader();

		// category带的是版块id，换成版块下标；没有或找不到时为第一个版块
		loadClientConfig();
		String columnId = getIntent().getStringExtra("category");
		ArrayList columns = AppState.bbsConfig.getColumns();
		for (int i = 0; i < columns.size(); i++) {
			// Ids are compared as strings. A null category never matches, so the index stays 0,
			// and with duplicate ids the last match wins. For example, with column ids 3 and 7,
			// category "7" gives columnIndex 1.
			if ((((Settings) columns.get(i)).getId() + "").equals(columnId)) {
				columnIndex = i;
			}
		}
		initViews();
	}

	// 下拉刷新
	@Override
	public void onRefresh() {
		uiHandler.postDelayed(new PostsRefreshRunnable(this), 2000);
	}

	// 上拉更多
	@Override
	public void onLoadMore() {
		uiHandler.postDelayed(new PostsLoadMoreRunnable(this), 2000);
	}

	@Override
	void relogin() {
		// PostsBaseActivity calls this when back is pressed and the isLogined preference is not
		// true.
		new InitConfigTask(this).execute();
	}
}
