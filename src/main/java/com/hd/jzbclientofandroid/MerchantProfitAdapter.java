/*
 * List adapter that shows merchant profit rows as name and value pairs, where each item is a
 * HashMap read under the first and second from keys. Rows are inflated from merchant_profit_item
 * and keep a MerchantProfitViewHolder in their tag, so recycled rows skip findViewById.
 */
package com.hd.jzbclientofandroid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

class MerchantProfitAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList items;
    private String[] fromKeys;
    private int[] toViewIds;
    private MerchantProfitViewHolder holder;
    final MerchantDetailActivity activity;

    public MerchantProfitAdapter(MerchantDetailActivity activity, Context context, ArrayList items,
                                 int resource, String[] from, int[] to) {
        this.activity = activity;
        this.items = items;
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Copies of from and to are kept so the caller can reuse its own arrays; only indexes 0
        // and 1 are ever read.
        this.fromKeys = new String[from.length];
        this.toViewIds = new int[to.length];
        System.arraycopy(from, 0, this.fromKeys, 0, from.length);
        System.arraycopy(to, 0, this.toViewIds, 0, to.length);
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        // Row ids are the positions themselves.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView != null) {
            // A recycled row carries the holder that was set when it was inflated.
            holder = (MerchantProfitViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.merchant_profit_item, null);
            holder = new MerchantProfitViewHolder(this);
            holder.nameView = (TextView) convertView.findViewById(toViewIds[0]);
            holder.valueView = (TextView) convertView.findViewById(toViewIds[1]);
            convertView.setTag(holder);
        }
        HashMap curItem = (HashMap) items.get(position);
        // A null item leaves the recycled row's previous texts in place.
        if (curItem != null) {
            try {
                //设置名称
                String nameStr = (String) curItem.get(fromKeys[0]);
                holder.nameView.setText(nameStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //设置数值
            String valueStr = (String) curItem.get(fromKeys[1]);
            holder.valueView.setText(valueStr);
        }
        return convertView;
    }

    public boolean isEnabled(int position) {
        return true;
    }
}
