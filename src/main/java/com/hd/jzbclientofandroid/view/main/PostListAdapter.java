/*
 * Binds post rows in a home-screen list. Each item is a HashMap whose values are read through the
 * five keys given to the constructor and shown in the five views whose ids are given alongside.
 * Rows are inflated from post_list_item and reused through a ListItemHolder tag. The icon is built
 * from an image id through ImageUrls and loaded with the activity's shared loader.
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

class PostListAdapter extends BaseAdapter {
    private ArrayList items;
    private String[] keys;
    private int[] viewIds;
    private Context context;
    private LayoutInflater inflater;
    private ListItemHolder holder;

    final HomeActivity activity;

    /**
     * keys and viewIds are copied, so later changes to the caller's arrays do not reach the rows;
     * both need at least five entries. items is kept by reference, so the caller's changes show
     * after a data-change notification.
     */
    public PostListAdapter(HomeActivity activity, Context context, ArrayList items, int viewLayoutId, String[] keys, int[] viewIds) {
        this.activity = activity;
        this.items = items;
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView != null) {
            holder = (ListItemHolder) convertView.getTag();
        }else{
            convertView = inflater.inflate(R.layout.post_list_item, null);
            holder = new ListItemHolder(this);
            // The viewIds order is 0 icon, 1 title, 2 subtitle, 3 click count, 4 comment count;
            // keys follow the same order.
            holder.icon = (ImageView) convertView.findViewById(viewIds[0]);
            holder.titleText = (TextView) convertView.findViewById(viewIds[1]);
            holder.subtitleText = (TextView) convertView.findViewById(viewIds[2]);
            holder.detailText = (TextView)convertView.findViewById(viewIds[3]);
            holder.extraText = (TextView)convertView.findViewById(viewIds[4]);
            convertView.setTag(holder);
        }
        // When the entry is null, nothing is bound, so a reused row keeps showing its previous
        // contents.
        HashMap item = (HashMap) this.items.get(position);
        if (item != null) {
            // The value under keys[0] is turned into text and parsed as an int image id, and the
            // URL is built from it with 50, 50 and true. A missing key throws
            // NullPointerException, and non-numeric text throws NumberFormatException.
            String url = ImageUrls.buildImageUrl(Integer.parseInt(item.get(this.keys[0]).toString()), 50, 50, true);
            activity.imageLoader.displayImage(url, holder.icon, activity.imageOptions);
            String title = (String) item.get(this.keys[1]);
            holder.titleText.setText(title);
            String subTitle = (String) item.get(this.keys[2]);
            holder.subtitleText.setText(subTitle);
            // Going through toString before parseInt accepts the count either as an Integer or as
            // numeric text: 12 and "12" both show as 12.
            int clicks = Integer.parseInt(item.get(this.keys[3]).toString());
            holder.detailText.setText(clicks+"");
            int comments = Integer.parseInt(item.get(this.keys[4]).toString());
            holder.extraText.setText(comments+"");
        }
        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        // Every row reports itself as enabled, including null entries.
        return true;
    }
}
