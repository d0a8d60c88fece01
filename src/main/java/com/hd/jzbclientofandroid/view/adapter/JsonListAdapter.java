/*
 * Shows a JSON array of JSON objects as list rows. Each row inflates the given layout, and a
 * RowViewHolder tagged on the row view carries the text field ids and the views found for them.
 * getView copies the values under keys "f1", "f2" and so on into those views in order. The array
 * is stored as given, so callers change rows by editing that array and calling
 * notifyDataSetChanged.
 */
package com.hd.jzbclientofandroid.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class JsonListAdapter extends BaseAdapter {
	private Context context;
	private JSONArray items;
	public int rowLayoutId;
	private LayoutInflater inflater;

	public JsonListAdapter(Context context, JSONArray items, int rowLayoutId) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.rowLayoutId = rowLayoutId;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return (JSONObject) items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RowViewHolder holder;

		// A fresh holder is made only for a newly inflated row; a recycled row brings its holder
		// back through the view tag.
		if (convertView == null) {
			holder = new RowViewHolder(this);
			convertView = inflater.inflate(rowLayoutId, null);
			convertView.setTag(holder);
		} else {
			holder = (RowViewHolder) convertView.getTag();
		}
		// find all field views
		for (int i = 0; i < holder.fieldIds.length; i++) {
			TextView tv = ((TextView) convertView.findViewById(holder.fieldIds[i]));
			if (tv == null) {
				break; // no more field
			}
			holder.fieldViews[i] = tv;
		}
		JSONObject row = (JSONObject) items.get(position);
		// fill data
		System.out.println(items.toJSONString());
		// Slot i shows key "f" + (i + 1), so slot 0 gets "f1". Null slots are skipped, and a
		// missing key is shown as the text "null" by the string concatenation.
		for (int i = 0; i < holder.fieldViews.length; i++) {
			TextView tv = holder.fieldViews[i];
			System.out.println(tv + "," + row.get("f" + (i + 1)));
			if (tv != null) {
				tv.setText("" + row.get("f" + (i + 1)));
			}
		}

		return convertView;
	}

}
