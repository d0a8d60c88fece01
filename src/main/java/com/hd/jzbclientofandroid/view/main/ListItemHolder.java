package com.hd.jzbclientofandroid.view.main;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 列表组件容器
 */
class ListItemHolder {
	/**
	 * Caches one row's views so a recycled row skips findViewById. Owned by ArticleBinder.
	 */
	final ArticleBinder owner;
	TextView extraText, titleText, subtitleText, detailText;
	ImageView icon;
	
	ListItemHolder(ArticleBinder owner){
		this.owner = owner;
	}
}
