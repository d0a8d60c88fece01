/*
 * Feeds a grid of service columns, where each cell shows the image at imageUrls[position] and the
 * text at labels[position]. Row views are reused through a ColumnGridHolder stored in each view's
 * tag. Images are loaded through the owning InteractionActivity's imageLoader with its
 * imageOptions.
 */
package com.hd.jzbclientofandroid.view.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.hd.jzbclientofandroid.R;

/**
 * 动态页面服务配置列表
 * @see BaseAdapter
 */
class ColumnGridAdapter extends BaseAdapter {
	
	final InteractionActivity activity;
	/**
	 * 数据
	 */
	private String[] imageUrls;
	private Context context;
	private LayoutInflater inflater;
	private boolean clickable = true;
	private GridView gridView;
	private ColumnGridHolder holder;
	private String[] labels;
	
	public ColumnGridAdapter(InteractionActivity activity, Context context, GridView gridView, String[] images, String[] labels) {
		this.activity = activity;
		this.context = context;
		this.gridView = gridView;
		this.imageUrls = images;
		this.labels = labels;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * 返回图片数量
	 */
	@Override
	public int getCount() {
		// The count comes from imageUrls alone, so labels must be at least as long, or getView
		// throws for the extra positions.
		return imageUrls.length;
	}

	@Override
	public Object getItem(int position) {
		return imageUrls[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 重写getView用来填充节点内容
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView; 
		//当第一次保存好信息后
		if (view != null) {
			// A recycled view already carries its holder, so the shared holder field is repointed
			// to it before the cell is refilled.
			holder = (ColumnGridHolder) view.getTag();
		} else { //初次载入
			view = inflater.inflate(R.layout.bbs_clumn_item, null);
			holder = new ColumnGridHolder(this);
			holder.icon = (ImageView) view.findViewById(R.id.clumn_item_image);
			holder.icon.setScaleType(ImageView.ScaleType.CENTER);
			holder.label = (TextView) view.findViewById(R.id.clumn_item_text);
			view.setTag(holder);
		}
		String address = imageUrls[position];
		activity.imageLoader.displayImage(address, holder.icon, activity.imageOptions);
		// The icon's tag records the address it was last bound to.
		holder.icon.setTag(address);
		String label = labels[position];
		holder.label.setText(label);
		return view;
	}
}
