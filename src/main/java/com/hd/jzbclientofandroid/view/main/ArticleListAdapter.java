package com.hd.jzbclientofandroid.view.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hd.jzbclientofandroid.R;

import model.ImageUrls;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 通过List来生成列表项
 * @see BaseAdapter
 */
public class ArticleListAdapter extends BaseAdapter{
	
	final InteractionActivity activity;
	/**
	 * 数据
	 */
	private ArrayList items;
	private Context context;
	private LayoutInflater inflater;
	private String [] keys;    
	private int [] ids;	
	private ArticleListHolder holder;
	
	/**
	 * @description: 适配器构造函数
	 * @param activity 所属Activity
	 * @param items 数据
	 * @param tmpl 模板
	 * @param keys  数据字段
	 * @param ids 渲染模板
	 */
	public ArticleListAdapter(InteractionActivity activity, Context context, ArrayList items, int tmpl, String[] keys,
			int[] ids) {
		this.activity = activity;
		this.items = items;
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.keys = new String[keys.length];
		this.ids = new int[ids.length];
		// Copies keys and ids, so later changes to the caller's arrays do not reach the adapter.
		System.arraycopy(keys, 0, this.keys, 0, keys.length);
		System.arraycopy(ids, 0, this.ids, 0, ids.length);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View i = convertView;
		// A recycled row carries its holder as its tag; the shared holder field is reassigned on
		// every call.
		if (i != null) {
			holder = (ArticleListHolder) i.getTag();
		} else {
			i = inflater.inflate(R.layout.article_list_item, null);
			holder = new ArticleListHolder(this);
			// ids and keys are read at indexes 0 to 4, in the order icon, title, subtitle, count,
			// date; shorter arrays throw here.
			holder.icon = (ImageView) i.findViewById(ids[0]);
			holder.title = (TextView) i.findViewById(ids[1]);
			holder.subtitle = (TextView) i.findViewById(ids[2]);
			holder.count = (TextView) i.findViewById(ids[3]);
			holder.date = (TextView) i.findViewById(ids[4]);
			i.setTag(holder);
		}
		HashMap m = (HashMap) items.get(position);
		if (m != null) {
			// The value under keys[0] must read as an integer; it becomes a 100 by 100 image
			// address.
			String address = ImageUrls.buildImageUrl(Integer.parseInt(m.get(keys[0]).toString()), 100, 100, true);
			activity.imageLoader.displayImage(address, holder.icon, activity.imageOptions);
			String title = (String)m.get(keys[1]);
			holder.title.setText(title);
			// The subtitle is optional; its text is set only when the key has a value.
			if (m.get(keys[2]) != null) {
				String subtitle = (String) m.get(keys[2]);
				holder.subtitle.setText(subtitle);
			} else holder.subtitle.setText("");
			int count = Integer.parseInt(m.get(keys[3]).toString());
			// The count is shown with a leading space, e.g. 12 is shown as " 12".
			holder.count.setText(" "+ count +"");
			try {
				String dateStr = (String) m.get(keys[4]);
				// Parsing and formatting with one pattern keeps only the yyyy-MM-dd part, because
				// parse ignores trailing text; any failure, including a missing value, is logged
				// and the date is left empty.
				holder.date.setText("");
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd"); 
				String res = sdf.format(sdf.parse(dateStr));
				holder.date.setText(res);
			} catch (Exception e) {
				e.printStackTrace();
			}			
		}
		return i;
	}

	@Override
	public boolean isEnabled(int position) {
		return true;
	}
}
