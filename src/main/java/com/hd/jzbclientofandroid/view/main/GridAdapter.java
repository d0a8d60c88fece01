/*
 * Feeds the service grid: each cell shows a ContactInfo's title and an icon loaded from
 * ImageUrls.getHost() plus the item's icon path. The constructor loads the client config and keeps
 * the resulting AppState.lifeServiceButtons list. getView recycles cells through a GridViewHolder
 * stored as the view tag, and sizes each icon to a fifth of the screen width.
 */
package com.hd.jzbclientofandroid.view.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hd.jzbclientofandroid.R;

import java.util.List;

import model.ContactInfo;
import model.ImageUrls;
import service.AppState;

/**
 * Grid adapter over AppState.lifeServiceButtons. getItem and getItemId both return the position, not
 * the item.
 */
class GridAdapter extends BaseAdapter {
	/**
	 * Holds ContactInfo entries; each entry is one cell, and getView casts entries to ContactInfo.
	 */
	private List items;
	private LayoutInflater inflater;
	/**
	 * Shared by every getView call and overwritten on each one, so it is valid only within a
	 * single call.
	 */
	private GridViewHolder holder;
	Context context;
	
	GridAdapter(ServiceActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
		// The config is loaded before selectedItems is read. items keeps that list reference, so
		// reassigning AppState.lifeServiceButtons later does not reach this adapter.
		activity.loadClientConfig();
		/* 获取默认用户选择的项目列表 */
		items = AppState.lifeServiceButtons;
		inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public int getCount() {
		return items.size();
	}
	
	public Object getItem(int position) {
		return position;
	}
	
	public long getItemId(int position) {
		return position;
	}
	
    /* holder是convertView的标签，这样，我们就可以知道convertView对象是否存在
     * 	　及是否被重用，如果是第一次加载，那么convertView是空的，然后我们创建
     *      新的convertView和holder，并通过setTag把这两个绑在一起，这样下次
     * 	  我们就能取出上次的holder，而不用重新findViewById了 
     */
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView != null) {
			holder = (GridViewHolder) convertView.getTag();
		} else {
			convertView = inflater.inflate(R.layout.grid_item, null);
			holder = new GridViewHolder(this);
			holder.image = (ImageView) convertView
					.findViewById(R.id.grid_item_image);
			holder.text = (TextView) convertView
					.findViewById(R.id.grid_item_text);
			// Icon height is screenWidth/5; on a 1080-pixel-wide screen each icon is 216 pixels
			// tall and as wide as its cell.
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
					new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity.screenWidth/5));
			holder.image.setLayoutParams(param);
			holder.image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			convertView.setTag(holder);
		}
		// Runs for both new and recycled cells, so a reused view never keeps another item's title
		// or image.
		holder.text.setText(((ContactInfo) this.items
				.get(position)).getTitle());

		/* 加载NetImageView中的图像位置 */
		activity.imageLoader.displayImage(ImageUrls.getHost() +
				((ContactInfo) this.items.get(position)).getIcon(), holder.image, activity.imageOptions);
		return convertView;
	}
	
	private ServiceActivity activity;
	
	private Integer[] logos = new Integer[] {
			R.drawable.food_logo, R.drawable.film_logo,
			R.drawable.paying_logo, R.drawable.ranking_logo,
			R.drawable.shops_logo, R.drawable.looking_for_someone_logo,
			R.drawable.loan_logo, R.drawable.collection_logo };
}
