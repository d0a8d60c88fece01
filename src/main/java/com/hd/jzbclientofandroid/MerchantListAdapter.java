/*
 * Binds merchant rows, each a HashMap, to list item views. getView either takes the holder cached
 * in a recycled view's tag, or inflates merchant_list_item and looks up its five children through
 * viewIds. It then fills the icon, name, phone, address and a saved-state marker. keys and viewIds
 * are parallel: entry n of keys names the map field shown in the view whose id is entry n of
 * viewIds.
 */
package com.hd.jzbclientofandroid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import model.ImageUrls;

//merchant_resultadapter
public class MerchantListAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Kept by reference, so changes made to the list elsewhere show after the adapter is notified.
	 */
	private ArrayList items ;
	private LayoutInflater inflater;
	private String[] keys;
	private int[] viewIds;
	/**
	 * Holder of the row being bound; it is reassigned on every getView call.
	 */
	private MerchantListViewHolder holder;
	final MerchantsByTypeActivity activity;

    public MerchantListAdapter(MerchantsByTypeActivity activity, Context context, ArrayList items, int resource,
    		String[] keyNames, int[] idArray) {
        this.activity = activity;
		this.items = items;
		this.context = context;
		this.inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Copies are taken, so later changes to the caller's arrays do not affect binding; getView
		// reads indexes 0 to 4 of each.
		this.keys = new String[keyNames.length];
		this.viewIds = new int[idArray.length];

		System.arraycopy(keyNames, 0, this.keys, 0, keyNames.length);
		System.arraycopy(idArray, 0, this.viewIds, 0, idArray.length);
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
		// The position doubles as the id, which the click listeners use as a list index.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;

		if (v != null) {
			// A recycled view already carries its holder as its tag, so the view lookups are not
			// repeated.
			this.holder = (MerchantListViewHolder) v.getTag();
		} else {
			v = this.inflater.inflate(R.layout.merchant_list_item, null);
			final MerchantListViewHolder mholder = new MerchantListViewHolder(this);

			mholder.iconView = (ImageView)v.findViewById(this.viewIds[0]);
			mholder.nameView = (TextView)v.findViewById(this.viewIds[1]);
			mholder.phoneView = (TextView)v.findViewById(this.viewIds[2]);
			mholder.addressView = (TextView)v.findViewById(this.viewIds[3]);
			mholder.savedStateView = (ImageView)v.findViewById(this.viewIds[4]);

			// Storing the holder as the tag is what lets the recycle branch above find it later.
			v.setTag(mholder);

			this.holder = mholder;
		}

		HashMap data = (HashMap) this.items.get(position);
		
		// For a null entry, a recycled view keeps whatever the previous row bound into it.
		if (data != null) {
        	// The keys[0] value must be text that parses as an integer image id; it is turned into
        	// a 65 by 65 image URL.
        	int imageId = Integer.parseInt(data.get(this.keys[0]).toString());
        	
        	String imageUrl = ImageUrls.buildImageUrl(imageId, 65, 65, true);
        	
        	activity.imageLoader.displayImage(imageUrl, this.holder.iconView, activity.displayOptions);
        	
			String merchName = (String)data.get(this.keys[1]);

			this.holder.nameView.setText(merchName);

			String phone = (String)data.get(this.keys[2]);

			this.holder.phoneView.setText(phone);
			
			String address = (String)data.get(this.keys[3]);

			this.holder.addressView.setText(address);
			
			// A keys[4] value of 0 hides the saved marker, and any other integer, for example 1,
			// shows it. Both branches set the visibility because a recycled row may carry the
			// other state.
			if(Integer.parseInt(data.get(this.keys[4]).toString()) == 0) {
				this.holder.savedStateView.setVisibility(View.GONE);
			} else {
				this.holder.savedStateView.setVisibility(View.VISIBLE);
			}

		}
		return v;
	}

	@Override
	public boolean isEnabled(int position) {
		return true;
	}
}
