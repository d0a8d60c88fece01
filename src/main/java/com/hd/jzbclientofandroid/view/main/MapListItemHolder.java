/*
 * Caches one MapListAdapter row's icon and three text views, kept in the row view's tag.
 */
package com.hd.jzbclientofandroid.view.main;

import android.widget.ImageView;
import android.widget.TextView;

class MapListItemHolder{
	final MapListAdapter owner;
	TextView titleText, subtitleText, detailText;
	ImageView icon;
	MapListItemHolder(MapListAdapter owner){
		this.owner = owner;
	}	
}
