/*
 * Caches a grid cell's title and icon views so that recycled cells skip findViewById.
 */
package com.hd.jzbclientofandroid.view.main;

import android.widget.ImageView;
import android.widget.TextView;

/* 九宫格ViewHolder */
class GridViewHolder {
	
	GridViewHolder(GridAdapter adapter) {
		this.adapter = adapter;
	}

	TextView text;
	ImageView image;
	
	private GridAdapter adapter;
}
