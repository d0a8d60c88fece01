// A small stand-in for the PullToRefresh library, which no registry here serves: a vertical layout with a
// header line (the last-updated label) above its refreshable view; pulling down at the top calls the listeners.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase extends LinearLayout {

	public interface OnRefreshListener {
		void onRefresh(PullToRefreshBase refreshView);
	}

	public class LoadingLayoutProxy {
		public void setLastUpdatedLabel(CharSequence label) {
			header.setText(label);
		}
	}

	final TextView header;
	private OnRefreshListener onRefreshListener;
	private final int threshold;
	private float downY;
	private boolean pulled, refreshing;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		header = new TextView(context);
		header.setGravity(android.view.Gravity.CENTER);
		header.setVisibility(GONE);
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		threshold = (int) (48 * getResources().getDisplayMetrics().density);
	}

	public abstract View getRefreshableView();

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.onRefreshListener = listener;
	}

	public LoadingLayoutProxy getLoadingLayoutProxy() {
		return new LoadingLayoutProxy();
	}

	/** Ends the refreshing: the header hides and a new pull may start. */
	public void onRefreshComplete() {
		refreshing = false;
		header.setVisibility(GONE);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			pulled = false;
			break;
		case MotionEvent.ACTION_MOVE:
			pulled = !refreshing && getRefreshableView().getScrollY() == 0 && ev.getY() - downY > threshold;
			break;
		case MotionEvent.ACTION_UP:
			if (pulled) {
				refreshing = true;
				header.setVisibility(VISIBLE);
				if (onRefreshListener != null) onRefreshListener.onRefresh(this);
			}
			// fall through
		default:
			pulled = false;
		}
		return super.dispatchTouchEvent(ev);
	}
}
