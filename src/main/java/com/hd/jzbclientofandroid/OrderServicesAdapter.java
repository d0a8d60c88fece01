/*
 * Adapter for the order list. Each row is a HashMap in items. keys[0] and viewIds[0] give the
 * date, and keys[1] and viewIds[1] give the content text. New rows are inflated once and their
 * TextViews are cached in an OrderServicesViewHolder attached as the view's tag. Recycled rows
 * reuse that holder. The date value is reparsed and shown as yyyy-MM-dd.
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
import java.util.HashMap;

public class OrderServicesAdapter extends BaseAdapter {

	// 上下文
	private Context context;
	// 需要加载的数据
	private ArrayList items;
	// 一会布局的viewholder
	private OrderServicesViewHolder holder;
	private LayoutInflater inflater;
	// 数据所对应的键名
	private String[] keys;
	// 在布局文件中对应的id
	private int[] viewIds;
	final MyOrderServicesActivity activity;

	public OrderServicesAdapter(final MyOrderServicesActivity activity,
			Context _context, ArrayList _items, int _resource, String[] _keys,
			int[] _viewIds) {
		this.activity = activity;
		items = _items;
		context = _context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The key and id arrays are copied, so later changes to the caller's arrays do not affect
		// this adapter.
		keys = new String[_keys.length];
		viewIds = new int[_viewIds.length];
		System.arraycopy(_keys, 0, keys, 0, _keys.length);
		System.arraycopy(_viewIds, 0, viewIds, 0, _viewIds.length);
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
		// The id is the position. OrderServiceItemClickListener relies on this when it indexes
		// dataList.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View resultView = null;

		if (convertView == null) {
			resultView = inflater.inflate(R.layout.my_list_style_three, null);
			// 新建一个viewholder
			holder = new OrderServicesViewHolder(this);
			// 为每个view添加需要用到的组件
			holder.dateView = (TextView) resultView
					.findViewById(viewIds[0]);
			// 描述
			holder.contentView = (TextView) resultView
					.findViewById(viewIds[1]);

			// 将holder与view绑定
			resultView.setTag(holder);
		} else {
			// A recycled row already carries its holder as a tag, so findViewById is not repeated.
			resultView = convertView;
			holder = (OrderServicesViewHolder) resultView.getTag();
		}

		// 每条数据映射Map
		HashMap map = (HashMap) items.get(position);
		if (map != null) {
			try {
				// The text is parsed and formatted again so only the yyyy-MM-dd part shows.
				// Trailing text after the date is ignored by parse. A null or unparseable value is
				// only printed and leaves the row's earlier text in place.
				String dateText = (String) map.get(keys[0]);
				SimpleDateFormat dateFormat = new SimpleDateFormat(
						"yyyy-MM-dd");
				String date = dateFormat.format(dateFormat.parse(dateText));
				
				holder.dateView.setText(date);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// The content is set outside the try, so it updates even when the date fails.
			String content = (String) map.get(keys[1]);
			holder.contentView.setText(content);

		}

		// 再将新的view放回
		return resultView;
	}

	// 所有条目都是可操作的
	public boolean isEnabled(int position) {
		// Every row reports itself as enabled, so each one can be tapped.
		return true;
	}


}
