/*
 * Once the discount content has been laid out, gives the discount background full width and the
 * content's measured height.
 */
package com.hd.jzbclientofandroid.view.main;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.hd.jzbclientofandroid.R;

/* 自适应页面布局监听器 */
class DiscountContentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	@Override
	public void onGlobalLayout() {
		// Unregisters itself first so the resize runs on the first layout pass only. The height is
		// known only after layout, which is why a layout listener is used.
		activity.discountContent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		activity.discountBackground = activity.findViewById(R.id.discount_content_bg);
		activity.discountBackground.setLayoutParams(
				new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, activity.discountContent.getHeight()));
	}

	private HomeActivity activity;

	DiscountContentLayoutListener(HomeActivity activity) {
		this.activity = activity;
	}
}
