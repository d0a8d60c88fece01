/*
 * Holds the five views of one article list row. ArticleListAdapter fills them once when it
 * inflates a row and reuses them through the row view's tag.
 */
package com.hd.jzbclientofandroid.view.main;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 模板对象
 */
class ArticleListHolder {
	
	final ArticleListAdapter adapter;

	ArticleListHolder(ArticleListAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * 标题图标
	 */
	ImageView icon;
	/**
	 * 主标题
	 */
	TextView title;
	/**
	 * 副标题
	 */
	TextView subtitle;
	/**
	 * 点击数
	 */
	TextView count;
	/**
	 * 日期
	 */
	TextView date;
}
