package com.hd.jzbclientofandroid.view.main;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 列表组件容器
 */
class ListItemHolder {
	/**
	 * Caches one row's views so a recycled row skips findViewById. Owned by PostListAdapter.
	 */
	final PostListAdapter owner;
	TextView extraText, titleText, subtitleText, detailText;
	ImageView icon;
	
	ListItemHolder(PostListAdapter owner){
		this.owner = owner;
	}
}
