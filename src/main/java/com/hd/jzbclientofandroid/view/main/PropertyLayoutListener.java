/*
 * Sizes the content background to the content layout's height once that layout has been measured.
 */
package com.hd.jzbclientofandroid.view.main;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.hd.jzbclientofandroid.R;

class PropertyLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	
	final PropertyCenterActivity activity;
	
	PropertyLayoutListener(PropertyCenterActivity activity){
		this.activity = activity;
	}

	/**
	 * 动态获取内容的尺寸，从而把背景图片与容器完美的结合起来
	 */
	@Override
	public void onGlobalLayout() {
		// The listener is removed first so it runs only once; setting new layout params starts
		// another layout pass that would otherwise call it again.
		activity.contentLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		activity.contentBackground = activity.findViewById(R.id.pc_content_bg);
		activity.contentBackground.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, activity.contentLayout.getHeight()));
	}
}
