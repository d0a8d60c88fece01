/*
 * Holds the icon, title and subtitle views of one service row so recycled rows skip the view
 * lookups.
 */
package com.hd.jzbclientofandroid;

import android.widget.ImageView;
import android.widget.TextView;

class ServicesViewHolder{
	final ServicesListAdapter adapter;
	ImageView icon;
	TextView title;
	TextView subtitle;
	ServicesViewHolder(ServicesListAdapter adapter){
		this.adapter=adapter;
	}
}
