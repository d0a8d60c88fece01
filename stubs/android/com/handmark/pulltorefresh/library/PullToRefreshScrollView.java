// A small stand-in for the PullToRefresh library, which no registry here serves: a pull-to-refresh layout
// whose XML children are moved into the ScrollView that getRefreshableView() returns.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class PullToRefreshScrollView extends PullToRefreshBase {

	private final ScrollView scrollView;

	public PullToRefreshScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scrollView = new ScrollView(context);
		addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// children after the header and the scroll view came from XML; a ScrollView holds one, so several are wrapped
		ViewGroup target = scrollView;
		if (getChildCount() > 3) {
			LinearLayout column = new LinearLayout(getContext());
			column.setOrientation(VERTICAL);
			scrollView.addView(column);
			target = column;
		}
		while (getChildCount() > 2) {
			View child = getChildAt(2);
			removeViewAt(2);
			target.addView(child);
		}
	}

	@Override
	public ScrollView getRefreshableView() {
		return scrollView;
	}
}
