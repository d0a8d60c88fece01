/*
 * Binds private message rows. Each item is a HashMap read through three keys (send time, title and
 * a Boolean read flag) and shown in the two text views whose ids come from the constructor. Unread
 * rows draw their time and title in red and read rows in grey. Rows are inflated from
 * my_list_style_three and reused through a MessageHolder tag.
 */
package com.hd.jzbclientofandroid.view.privMsg;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hd.jzbclientofandroid.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class MessageListAdapter extends BaseAdapter {
    private ArrayList items;
    private String[] keys;
    private int[] viewIds;
    private Context context;
    private LayoutInflater inflater;
    private MessageHolder holder;

    final PrivMsgsActivity activity;

    /**
     * keys needs three entries and viewIds two, and both arrays are copied. items is kept by
     * reference, so rows that PrivMsgsActivity adds show after notifyDataSetChanged.
     */
    public MessageListAdapter(PrivMsgsActivity activity, Context context, ArrayList items, int viewLayoutId, String[] keys, int[] viewIds) {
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
            holder = (MessageHolder) convertView.getTag();
        }else{
            convertView = inflater.inflate(R.layout.my_list_style_three, null);
            holder = new MessageHolder(this);
            holder.timeText = (TextView) convertView.findViewById(viewIds[0]);
            holder.titleText = (TextView) convertView.findViewById(viewIds[1]);

            convertView.setTag(holder);
        }
        // When the entry is null, nothing is bound, so a reused row keeps its previous time, title
        // and colors.
        HashMap item = (HashMap) this.items.get(position);
        if (item!=null) {
            try {
                String timeString = (String) item.get(this.keys[0]);
                // A missing or non-Boolean read flag throws here; the catch below then skips the
                // time and the colors, but the title is still set.
                boolean isReaded = (Boolean)item.get(this.keys[2]);
                DateFormat from = new SimpleDateFormat("yyyy-MM-dd");
                DateFormat to = new SimpleDateFormat("yyyy-MM-dd");
                // parse reads a leading yyyy-MM-dd date and ignores any text after it, so a value
                // that also holds a time of day is shown as its date part only.
                Date time = from.parse(timeString);
                String simpleTime = to.format(time);
                holder.timeText.setText(simpleTime);
                holder.timeText.setTextColor(isReaded?Color.GRAY:Color.RED);
                holder.titleText.setTextColor(isReaded?Color.GRAY:Color.RED);
            } catch (Exception e) {
                // Any parse or cast failure leaves the time text and colors as a reused row last
                // had them.
                e.printStackTrace();
            }
            String title = (String) item.get(this.keys[1]);
            holder.titleText.setText(title);
        }
        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }
}
