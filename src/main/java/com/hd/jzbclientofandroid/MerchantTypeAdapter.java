/*
 * Binds category rows to merchant_type_item views, reusing the MerchantTypeViewHolder cached in a
 * recycled view's tag. For a new view it inflates the layout and finds the five children through
 * viewIds. Through the parallel keys array, each row's HashMap supplies an icon path, a count, a
 * type name and up to two merchant names. Positions serve as ids, which MerchantItemClickListener
 * uses to index typeItems.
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

//类目adapter
public class MerchantTypeAdapter extends BaseAdapter {
	private Context context;
	private ArrayList items ;
	private LayoutInflater inflater;
	private String[] keys;
	private int[] viewIds;
	/**
	 * Holder of the row being bound; it is reassigned on every getView call.
	 */
	private MerchantTypeViewHolder holder;
	
	final MerchantsActivity activity;

    public MerchantTypeAdapter(MerchantsActivity activity, Context context, ArrayList items, int resource,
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
		return position;
	}
	/*
	 * 初始化类目view
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;

		if (v != null) {
			// A recycled view already carries its holder, so no lookup by id is repeated.
			this.holder = (MerchantTypeViewHolder) v.getTag();
		} else {
			v = this.inflater.inflate(R.layout.merchant_type_item, null);
			final MerchantTypeViewHolder mholder = new MerchantTypeViewHolder(this);

			mholder.icon = (ImageView)v.findViewById(this.viewIds[0]);
			mholder.countView = (TextView)v.findViewById(this.viewIds[1]);
			mholder.typeView = (TextView)v.findViewById(this.viewIds[2]);
			mholder.firstMerchantView = (TextView)v.findViewById(this.viewIds[3]);
			mholder.secondMerchantView = (TextView)v.findViewById(this.viewIds[4]);

			// Storing the holder as the tag is what lets the recycle branch find it later.
			v.setTag(mholder);

			this.holder = mholder;
		}

		HashMap data = (HashMap) this.items.get(position);
		
		if (data != null) {
			String imgUrl = data.get(this.keys[0]).toString();

			// The stored value is a path, and ImageUrls.getHost() is placed in front of it to form
			// the full URL.
			imgUrl = ImageUrls.getHost() + imgUrl;
			
			activity.imageLoader.displayImage(imgUrl, this.holder.icon, activity.displayOptions);
        	
			// The count is cast to String, so the map must hold text under this key and not a
			// number.
			String count = (String)data.get(this.keys[1]);

			this.holder.countView.setText(count);

			String typeName = (String)data.get(this.keys[2]);

			this.holder.typeView.setText(typeName);
			// The two merchant names are optional. When one is absent, a recycled row keeps the
			// text bound for its previous category.
			if(data.get(this.keys[3]) != null){
				String firstMerchant = (String)data.get(this.keys[3]);

				this.holder.firstMerchantView.setText(firstMerchant);
			}
			if(data.get(this.keys[4]) != null){
				String secondMerchant = (String)data.get(this.keys[4]);

				this.holder.secondMerchantView.setText(secondMerchant);
			}
		}
		return v;
	}

	@Override
	public boolean isEnabled(int position) {
		return true;
	}
}
