/*
 * Shows one post and its replies. onCreate reads the postId extra, records the screen width, and
 * calls initViews, which wires the views and calls loadPost to start PostContentFirstPageThread.
 * showPost fills the title, author, time, text and images and builds the reply adapter over
 * replyData; fillReplies appends later pages to the same list. Because the reply list sits inside
 * a scroll container, setListHeight runs after each change to size the list to all its rows. Three
 * Handler fields are constructed with this activity.
 */
package com.hd.jzbclientofandroid;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hd.jzbclientofandroid.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;

import model.ArticleDetail;
import model.ImageUrls;
import model.Layout;
import model.Style;
import service.ProgressHelper;

/**
 * 帖子内容：标题、作者、时间、正文、图片，下面是分页的回复列表（上拉加载更多）
 */
public class PostContentActivity extends PostsBaseActivity {

	int postId;
	int page = 1;
	int replyCount;
	int screenWidth;

	Layout post;
	XListView repliesList;
	ReplyAdapter replyAdapter;
	// 回复行数据，适配器持有同一个对象
	ArrayList replyData = new ArrayList();

	TextView nameText, authorText, timeText, contentText, backText, replyText;
	LinearLayout imagesLayout;


	private Handler uiHandler;

	Handler loadHandler = new PostContentLoadHandler(this);
	Handler moreHandler = new PostContentHandler(this);
	Handler loginHandler = new LoginResultHandler2(this);

	/**
	 * Each reply Style becomes a map under the keys "content", "author" and "time", which match
	 * the adapter's from array. A null list adds nothing.
	 */
	private void addReplies(ArrayList replies) {
		if (replies != null) {
			for (int i = 0; i < replies.size(); i++) {
				HashMap map = new HashMap();
				map.put("content", ((Style) replies.get(i)).getContent());
				map.put("author", ((Style) replies.get(i)).getProprietorName());
				map.put("time", ((Style) replies.get(i)).getTime());
				replyData.add(map);
			}
		}
	}

	// 显示帖子和第一页回复
	public void showPost(Layout layout) {
		if (layout != null) {
			Style style = layout.getPost();
			if (style != null) {
				nameText.setText(style.getTitle());
				authorText.setText(style.getProprietorName());
				timeText.setText(style.getTime());
				contentText.setText(style.getContent());
				// Old image views are removed first, so reloading after a reply does not show the
				// images twice.
				imagesLayout.removeAllViews();
				if (style.getAttachImgs() != null) {
					for (int i = 0; i < style.getAttachImgs().size(); i++) {
						ImageView imageView = new ImageView(this);
						// Each image is requested 10 px narrower than the screen, with a height of
						// 80% of that width. For example, a 720 px screen gives 710 x 568.
						String url = ImageUrls.buildImageUrl(((ArticleDetail) style.getAttachImgs().get(i)).getId(),
								screenWidth - 10, (screenWidth - 10) * 8 / 10, false);
						imageLoader.displayImage(url, imageView, imageOptions);
						imagesLayout.addView(imageView);
					}
				}
			}
			// The list is cleared before the first page is added, so a reload replaces the replies
			// rather than appending to them.
			replyData.clear();
			addReplies(layout.getReplies());
			replyAdapter = new ReplyAdapter(this, this, replyData, R.layout.reply_list_item, new String[] { "content",
					"author", "time" }, new int[] { R.id.rli_content_txt, R.id.rli_author_txt, R.id.rli_time_txt });
			repliesList.setAdapter(replyAdapter);
			setListHeight(repliesList);
		}
	}

	// 追加下一页回复
	final void fillReplies(Layout layout) {
		if (layout != null) {
			addReplies(layout.getReplies());
			// This needs showPost to have run first, because replyAdapter is created there.
			replyAdapter.notifyDataSetChanged();
			setListHeight(repliesList);
		}
	}

	final void onLoadDone() {
		onLoadDone(repliesList);
	}

	// 列表在ScrollView中，按全部行的高度设置列表高度
	public void setListHeight(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		int totalHeight = 0;
		// getAdapter returns the header-wrapped adapter, so the count includes XListView's header
		// and footer rows.
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, listView);
			// Each row is measured at most as wide as the list, or as wide as the screen while the
			// list has no width yet. The height is unspecified, so the row reports its natural
			// height.
			item.measure(View.MeasureSpec.makeMeasureSpec(listView.getWidth() > 0 ? listView.getWidth() : screenWidth,
					View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			totalHeight += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Dividers lie only between rows, so there are count - 1 of them. For example, three rows
		// of 100 px with 2 px dividers give 304 px.
		params.height = totalHeight + listView.getDividerHeight() * (adapter.getCount() - 1);
		listView.setLayoutParams(params);
	}

	// 加载帖子和第一页回复
	final void loadPost() {
		try {
			pageProgress = new ProgressHelper(this);
			new PostContentFirstPageThread(this, this).start();
		} catch (Exception e) {
		}
	}

	public void initViews() {
		uiHandler = new Handler();
		backText = (TextView) findViewById(R.id.pca_return_txt);
		backText.setOnClickListener(new PostContentBackListener(this));
		replyText = (TextView) findViewById(R.id.pca_reply_txt);
		replyText.setOnClickListener(new ReplyClickListener(this));
		nameText = (TextView) findViewById(R.id.pca_title_txt);
		authorText = (TextView) findViewById(R.id.pca_author_txt);
		timeText = (TextView) findViewById(R.id.pca_time_txt);
		contentText = (TextView) findViewById(R.id.pca_content_txt);
		imagesLayout = (LinearLayout) findViewById(R.id.pca_imgs_layout);
		repliesList = (XListView) findViewById(R.id.pca_xListView);
		// Pull-to-refresh is turned off here, so the header never appears on this screen.
		repliesList.setPullRefreshEnable(false);
		repliesList.setXListViewListener(this);
		loadPost();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.post_content_activity);
		// The extra must be a numeric string; a missing or non-numeric value makes parseInt throw
		// NumberFormatException.
		postId = Integer.parseInt(getIntent().getStringExtra("postId"));
		// This is set before initViews because showPost and setListHeight both use screenWidth.
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		initImageLoader();
		initViews();
	}

	// 回复成功（ReplyActivity返回6）后重新加载
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both codes must be 6; any other result leaves the page as it is.
		if (requestCode == 6 && resultCode == 6) {
			loadPost();
		}
	}

	@Override
	public void onRefresh() {
		uiHandler.postDelayed(new PostContentEmptyRunnable(this), 2000);
	}

	@Override
	public void onLoadMore() {
		uiHandler.postDelayed(new PostContentRefreshRunnable(this), 2000);
	}

	@Override
	void relogin() {
		// PostsBaseActivity calls this when back is pressed and the isLogined preference is not
		// true.
		new ClientConfigTask4(this).execute();
	}
}
