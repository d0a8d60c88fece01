/*
 * After the fine content's first layout, stretches the fine background to full width and to the
 * content's measured height.
 */
package com.hd.jzbclientofandroid.view.main;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.hd.jzbclientofandroid.R;

/* 自适应页面布局监听器 */
class FineContentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	@Override
	public void onGlobalLayout() {
		
		// Removing the listener before resizing keeps later layout passes, including the one the
		// new params cause, from repeating this.
		activity.fineContent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		activity.fineBackground = activity.findViewById(R.id.fine_content_bg);
		activity.fineBackground.setLayoutParams(
				new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, activity.fineContent.getHeight()));
	}
	
	private HomeActivity activity;
	
	FineContentLayoutListener(HomeActivity activity) {
		this.activity = activity;
	}
}
