/*
 * Caches a grid cell's image and label views so ColumnGridAdapter can refill recycled cells
 * without looking them up again.
 */
package com.hd.jzbclientofandroid.view.main;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 服务配置列表模板
 */
class ColumnGridHolder {
	
	final ColumnGridAdapter adapter;
	
	ColumnGridHolder(ColumnGridAdapter adapter) {
		this.adapter = adapter;
	}
	/**
	 * 配图
	 */
	ImageView icon;
	/**
	 * 服务名
	 */
	TextView label;
}
