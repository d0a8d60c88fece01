/*
 * Supplies the six icons of the property-center grid as plain ImageViews built in code, each a
 * quarter of the activity's screenWidth tall. Every call to getView sets the icon, a white
 * background and a new CommunityIconClickListener carrying the position. That way a recycled view
 * is fully rebound.
 */
package com.hd.jzbclientofandroid.view.main;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.hd.jzbclientofandroid.R;

/**
 * 物业中心主页图标控制
 * @see BaseAdapter
 */
class CommunityIconAdapter extends BaseAdapter {
	
	final PropertyCenterActivity activity;

	/**
	 * Six icons; a cell's position is both its icon index and the value given to
	 * CommunityIconClickListener.
	 */
	private Integer[] icons = { R.drawable.community_bulletin_logo,
			R.drawable.advice_logo, R.drawable.priv_msgs_logo,
			R.drawable.reservation_service_logo,
			R.drawable.my_reservation_logo, R.drawable.contact_property_logo};
	Context context;

	CommunityIconAdapter(PropertyCenterActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public int getCount() {
		return icons.length;
	}

	@Override
	public Object getItem(int position) {
		// The item is the position itself, which also indexes icons.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		ImageView view;
		if (convertView == null) {
			view = new ImageView(context);
			// Height is screenWidth / 4 with integer division; for example, 1080 gives 270 pixels.
			// The width fills the cell.
			view.setLayoutParams(new AbsListView.LayoutParams(
					new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.FILL_PARENT,
							activity.screenWidth / 4)));
			view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		} else {
			view = (ImageView) convertView;
		}
		view.setImageResource(icons[position]);
		view.setBackgroundColor(Color.WHITE);
		// The listener is replaced on every bind, so a reused view reports its new position when
		// clicked.
		view.setOnClickListener(new CommunityIconClickListener(this, position));
		return view;
	}

}
