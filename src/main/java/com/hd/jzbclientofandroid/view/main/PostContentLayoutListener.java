/*
 * After the post content's first layout, sizes the post background to full width and to the
 * content's measured height.
 */
package com.hd.jzbclientofandroid.view.main;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.hd.jzbclientofandroid.R;

/* 自适应页面布局监听器 */
class PostContentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	@Override
	public void onGlobalLayout() {
		// Removing itself first means the resize happens once; the height is available only after
		// layout.
		activity.postContent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		activity.postBackground = activity.findViewById(R.id.post_content_bg);
		activity.postBackground.setLayoutParams(
				new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, activity.postContent.getHeight()));
	}

	private HomeActivity activity;

	PostContentLayoutListener(HomeActivity activity) {
		this.activity = activity;
	}
}
