/*
 * Renders a list of HashMap rows into profit_list_item rows. keys picks which map entries are
 * read, and viewIds picks which views receive them; index 0 is the icon and indexes 1 to 3 are the
 * title, subtitle and detail texts. Row views are recycled, with a MapListItemHolder kept in each
 * view's tag so findViewById runs only when a row is first inflated. Icons are loaded through
 * HomeActivity's imageLoader and imageOptions, using a 70 by 70 image URL built from the id stored
 * under keys[0].
 */
package com.hd.jzbclientofandroid.view.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hd.jzbclientofandroid.R;

import java.util.ArrayList;
import java.util.HashMap;

import model.ImageUrls;

/**
 * 展示利润册、就读路线
 */
public class MapListAdapter extends BaseAdapter {
	
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Each element is read as a HashMap in getView.
	 */
	private ArrayList items;
	private String [] keys;
	private int[] viewIds;
	
	/**
	 * Points at the holder of the row currently being built; it is only meaningful during one
	 * getView call.
	 */
	private MapListItemHolder holder;
	
	final HomeActivity homeActivity;
	
	/**
	 * keys and viewIds are copied, so later edits to the caller's arrays do not reach the adapter. Both
	 * need at least four entries in the order icon, title, subtitle, detail.
	 */
	public MapListAdapter(HomeActivity homeActivity, Context context, ArrayList items, int viewLayoutId, String keys[], int viewIds[]){
		this.homeActivity = homeActivity;
		this.items = items;
		this.context = context;
		this.inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.keys = new String[keys.length];
		this.viewIds = new int[viewIds.length];
	    System.arraycopy(keys, 0, this.keys, 0, keys.length);
	    System.arraycopy(viewIds, 0, this.viewIds, 0, viewIds.length);
	}
	
	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so ids change if items are reordered.
		return position;
	}
	
	@Override
	public boolean isEnabled(int position){
		return true;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 显示内容格式布局
		if(convertView != null){
			// A recycled row already carries its holder in the tag, set when it was inflated
			// below.
			holder = (MapListItemHolder)convertView.getTag();
		}else {
			// Always inflates profit_list_item; viewIds must name views inside that layout.
			convertView = this.inflater.inflate(R.layout.profit_list_item, null);
			holder = new MapListItemHolder(this);
			holder.icon = (ImageView)convertView.findViewById(viewIds[0]);
			holder.titleText = (TextView)convertView.findViewById(viewIds[1]);
			holder.subtitleText = (TextView)convertView.findViewById(viewIds[2]);
			holder.detailText = (TextView)convertView.findViewById(viewIds[3]);
			convertView.setTag(holder);
		}
		
		//不好彻底解决类型检测问题，因为传进来的是参数
		HashMap item = (HashMap)items.get(position);
		// A null row returns the view unchanged, so a recycled view keeps the previous row's
		// content.
		if(item != null){
			// 加载服务器图片
			String imageUrl = ImageUrls.buildImageUrl(Integer.parseInt(item.get(keys[0]).toString()),70,70, true);
			this.homeActivity.imageLoader.displayImage(imageUrl, holder.icon, this.homeActivity.imageOptions);
			// Values under keys[1] to keys[3] must be Strings or null, or the cast throws.
			holder.titleText.setText((String) item.get(keys[1]));
			holder.subtitleText.setText((String) item.get(keys[2]));
			holder.detailText.setText((String) item.get(keys[3]));
		} 
		
		return convertView;
	}

}
