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
	private int [] viewIds;	
	private ArticleListHolder holder;
	
	/**
	 * @description: 适配器构造函数
	 * @param activity 所属Activity
	 * @param items 数据
	 * @param viewLayoutId 模板
	 * @param keys  数据字段
	 * @param viewIds 渲染模板
	 */
	public ArticleListAdapter(InteractionActivity activity, Context context, ArrayList items, int viewLayoutId, String[] keys,
			int[] viewIds) {
		this.activity = activity;
		this.items = items;
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.keys = new String[keys.length];
		this.viewIds = new int[viewIds.length];
		// Copies keys and viewIds, so later changes to the caller's arrays do not reach the adapter.
		System.arraycopy(keys, 0, this.keys, 0, keys.length);
		System.arraycopy(viewIds, 0, this.viewIds, 0, viewIds.length);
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
		View view = convertView;
		// A recycled row carries its holder as its tag; the shared holder field is reassigned on
		// every call.
		if (view != null) {
			holder = (ArticleListHolder) view.getTag();
		} else {
			view = inflater.inflate(R.layout.article_list_item, null);
			holder = new ArticleListHolder(this);
			// viewIds and keys are read at indexes 0 to 4, in the order icon, title, subtitle, count,
			// date; shorter arrays throw here.
			holder.icon = (ImageView) view.findViewById(viewIds[0]);
			holder.title = (TextView) view.findViewById(viewIds[1]);
			holder.subtitle = (TextView) view.findViewById(viewIds[2]);
			holder.count = (TextView) view.findViewById(viewIds[3]);
			holder.date = (TextView) view.findViewById(viewIds[4]);
			view.setTag(holder);
		}
		HashMap item = (HashMap) items.get(position);
		if (item != null) {
			// The value under keys[0] must read as an integer; it becomes a 100 by 100 image
			// address.
			String address = ImageUrls.buildImageUrl(Integer.parseInt(item.get(keys[0]).toString()), 100, 100, true);
			activity.imageLoader.displayImage(address, holder.icon, activity.imageOptions);
			String title = (String)item.get(keys[1]);
			holder.title.setText(title);
			// The subtitle is optional; its text is set only when the key has a value.
			if (item.get(keys[2]) != null) {
				String subtitle = (String) item.get(keys[2]);
				holder.subtitle.setText(subtitle);
			} else holder.subtitle.setText("");
			int count = Integer.parseInt(item.get(keys[3]).toString());
			// The count is shown with a leading space, e.g. 12 is shown as " 12".
			holder.count.setText(" "+ count +"");
			try {
				String dateStr = (String) item.get(keys[4]);
				// Parsing and formatting with one pattern keeps only the yyyy-MM-dd part, because
				// parse ignores trailing text; any failure, including a missing value, is logged
				// and the date is left empty.
				holder.date.setText("");
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd"); 
				String date = sdf.format(sdf.parse(dateStr));
				holder.date.setText(date);
			} catch (Exception e) {
				e.printStackTrace();
			}			
		}
		return view;
	}

	@Override
	public boolean isEnabled(int position) {
		return true;
	}
}
