/*
 * List adapter that shows one article per row, where each item is a HashMap. The value under the
 * first from key is shown as a yyyy-MM-dd date, and the value under the second is shown as text.
 * Rows are inflated from my_list_style_three and keep an ArticleViewHolder in the view's tag, so
 * findViewById runs only when a row is first built.
 */
package com.hd.jzbclientofandroid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class ArticleListAdapter2 extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList items;
    private String[] fromKeys;
    private int[] toViewIds;
    private ArticleViewHolder holder;
    final CommunityBulletinActivity activity;

    public ArticleListAdapter2(CommunityBulletinActivity activity, Context context, ArrayList items,
                               int resource, String[] from, int[] to) {
        this.activity = activity;
        this.items = items;
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // from and to are copied into new arrays, so later changes to the caller's arrays do not
        // reach the adapter; getView reads only index 0 and 1 of each.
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
        // The id is the position itself.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView != null) {
            // A recycled row already carries the holder that was set in its tag when it was first
            // inflated.
            holder = (ArticleViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.my_list_style_three, null);
            holder = new ArticleViewHolder(this);
            holder.dateView = (TextView) convertView.findViewById(toViewIds[0]);
            holder.contentView = (TextView) convertView.findViewById(toViewIds[1]);
            convertView.setTag(holder);
        }
        HashMap item = (HashMap) items.get(position);
        if (item != null) {
            try {
                // The date is cleared first so that a recycled row does not keep the previous
                // item's date when parsing fails. For example, a null or non-date string throws,
                // the exception is printed, and the view stays empty.
                holder.dateView.setText("");
                String dateStr = (String) item.get(fromKeys[0]);
                SimpleDateFormat showFormat = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date date = parseFormat.parse(dateStr);
                dateStr = showFormat.format(date);

                holder.dateView.setText(dateStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String contentStr = (String) item.get(fromKeys[1]);
            holder.contentView.setText(contentStr);
        }
        return convertView;
    }

    public boolean isEnabled(int position) {
        return true;
    }
}
