/*
 * ListView with pull-to-refresh and load-more rows, without animation. While the user drags down
 * at the top, touch tracking shows header text and calls onRefresh when the finger lifts past
 * about 60 dp. The footer starts loading on click, or when scrolling comes to rest with the last
 * row visible. The refreshing and loading flags block repeat calls until the owner calls
 * stopRefresh or stopLoadMore.
 */
package com.hd.jzbclientofandroid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with one header row (pull down at the top to refresh) and a load-more footer row.
 * Positions count the header, so the data starts at position 1; row ids are the adapter's own.
 */
public class XListView extends ListView implements View.OnClickListener, AbsListView.OnScrollListener {

	private final TextView headerText, footerText;
	private XListViewListener listener;
	private boolean pullRefresh = true, pullLoad, refreshing, loading;
	private String refreshTime;
	private float downY;
	private int scrollState = SCROLL_STATE_IDLE;
	private final int pullDistance;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The pull distance converts 60 dp to pixels; for example, density 2 gives 120 px.
		pullDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
		headerText = rowText(context);
		headerText.setVisibility(View.GONE);
		// The header and footer are added before any adapter is set, and they are not selectable.
		addHeaderView(wrap(context, headerText), null, false);
		footerText = rowText(context);
		footerText.setText("加载更多");
		footerText.setVisibility(View.GONE);
		footerText.setOnClickListener(this);
		addFooterView(wrap(context, footerText), null, false);
		setOnScrollListener(this);
	}

	private static TextView rowText(Context context) {
		TextView text = new TextView(context);
		text.setGravity(Gravity.CENTER);
		text.setPadding(0, 20, 0, 20);
		return text;
	}

	// 行容器: 文字隐藏时高度为0
	private static View wrap(Context context, TextView text) {
		LinearLayout row = new LinearLayout(context);
		row.addView(text, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		return row;
	}

	public void setXListViewListener(XListViewListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefresh = enable;
		// Disabling hides the header; enabling does not show it, since it appears only while
		// dragging.
		if (!enable) {
			headerText.setVisibility(View.GONE);
		}
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoad = enable;
		// The footer text is visible only while load-more is enabled.
		footerText.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public void stopRefresh() {
		refreshing = false;
		headerText.setVisibility(View.GONE);
	}

	public void stopLoadMore() {
		loading = false;
		footerText.setText("加载更多");
	}

	public void setRefreshTime(String time) {
		refreshTime = time;
	}

	private void showHeader(String state) {
		// The last update time is added as a second line once setRefreshTime has been called.
		headerText.setText(refreshTime == null ? state : state + "\n上次更新：" + refreshTime);
		headerText.setVisibility(View.VISIBLE);
	}

	private void loadMore() {
		// No load starts while one is already running, during a refresh, or without a listener;
		// loading stays true until stopLoadMore.
		if (pullLoad && !loading && !refreshing && listener != null) {
			loading = true;
			footerText.setText("正在加载");
			listener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (pullRefresh && !refreshing) {
			// dy is measured from the last ACTION_DOWN position, so it only has meaning for MOVE
			// and UP events.
			float dy = ev.getY() - downY;
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downY = ev.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				// Any downward move shows the hint while the header row, position 0, is the first
				// visible row.
				if (dy > 0 && getFirstVisiblePosition() == 0) {
					showHeader("下拉刷新");
				}
				break;
			case MotionEvent.ACTION_UP:
				// With density 2, a release 150 px below the down point starts a refresh, because
				// it is past 120 px. A 100 px release only hides the header.
				if (dy > pullDistance && getFirstVisiblePosition() == 0 && listener != null) {
					refreshing = true;
					showHeader("正在刷新");
					listener.onRefresh();
				} else {
					headerText.setVisibility(View.GONE);
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				headerText.setVisibility(View.GONE);
				break;
			}
		}
		// The event is always passed on, so normal scrolling still works during a pull.
		return super.onTouchEvent(ev);
	}

	// 点击加载更多
	@Override
	public void onClick(View v) {
		loadMore();
	}

	// 滑动到底部时加载更多
	@Override
	public void onScrollStateChanged(AbsListView view, int state) {
		// This fires only on a change to idle from a moving state. getCount includes the header
		// and footer, so the footer row must be visible; for example, 10 data rows give a count of
		// 12, and position 11 is the footer.
		if (state == SCROLL_STATE_IDLE && scrollState != SCROLL_STATE_IDLE
				&& getLastVisiblePosition() >= getCount() - 1) {
			loadMore();
		}
		// The state is stored so the next call can tell that scrolling has just stopped.
		scrollState = state;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
