package com.hd.jzbclientofandroid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import model.ImageUrls;

public class ArticleListAdapter3 extends BaseAdapter
{
	final ArticlesActivity activity;

	private ArrayList items;
	private Context context;
	private String[] keys;
	private int[] viewIds;
	private LayoutInflater inflater;
	private ListItemHolder holder;

	/**
	 * keys and viewIds are copied, so later changes to the caller's arrays do not affect binding.
	 * Both need at least 5 entries, in the order thumb, title, intro, view count, time.
	 */
	public ArticleListAdapter3(ArticlesActivity activity, Context context, ArrayList items, int layoutID,
			String[] keys, int[] viewIds)
	{
		this.activity = activity;
		this.items = items;
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.keys = new String[keys.length];
		this.viewIds = new int[viewIds.length];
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
		// The id is the position. The click listeners use it to index itemMaps.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A reused row keeps the holder set when it was first inflated. The holder field is
		// overwritten on every call.
		if (convertView != null){
			// 重新使用convertView
			holder = (ListItemHolder) convertView.getTag();
		}else{
			// 新建convertView
			convertView = inflater.inflate(R.layout.my_list_style_one ,
					null);
			holder = new ListItemHolder(this);
			holder.thumb = (ImageView)convertView.findViewById(viewIds[0]);
			holder.titleText = (TextView)convertView.findViewById(viewIds[1]);
			holder.introText =(TextView)convertView.findViewById(viewIds[2]);
			holder.viewCountText = (TextView)convertView.findViewById(viewIds[3]);
			holder.timeText = (TextView)convertView.findViewById(viewIds[4]);
			convertView.setTag(holder);
		}
		HashMap<String, Object> map = (HashMap<String, Object>) items
				.get(position);
		if (map != null) {
			// keys[0] must hold an integer image id, which becomes a 100x100 image URL. A value
			// that is not a number throws.
			String url = ImageUrls.buildImageUrl(Integer
					.parseInt(map.get(keys[0]).toString()), 100, 100, true);
			activity.imageLoader.displayImage(url, holder.thumb,
					activity.displayOptions);
			String title = (String) map.get(keys[1]);
			holder.titleText.setText(title);
			// A null or empty intro empties the row's intro text.
			if (map.get(keys[2]) != null && !"".equals(map.get(keys[2])))
			{
				String intro = (String) map.get(keys[2]);
				holder.introText.setText(intro);
			}
			else holder.introText.setText("");
			// The view count must parse as an integer, otherwise this throws.
			int viewCount = Integer.parseInt(map.get(keys[3]).toString());
			holder.viewCountText.setText(viewCount+ "");
			String pubTime;
			try {
				pubTime = (String) map.get(keys[4]);

				// Parsing and formatting again with yyyy-MM-dd keeps only the date part. If
				// parsing fails, the row's time text stays empty.
				holder.timeText.setText("");
				DateFormat format = new SimpleDateFormat("yyyy-MM-dd");//修改时间格式
				Date pubdate = format.parse(pubTime);
				String showDate = format.format(pubdate);
				holder.timeText.setText(showDate);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return convertView;
	}


	@Override
	public boolean isEnabled(int position) {
		return true;
	}

}
