/*
 * Feeds reply rows to a list. Each item is a HashMap, and the first three keys choose the content,
 * author and date shown in the TextViews whose ids are the first three viewIds. Each row is
 * inflated from reply_list_item once and then reused through a ReplyViewHolder stored as the
 * view's tag.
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

/**
 * 配置列表项的适配器可是继承SimpleAdapter，也可以继承BaseAdapter，根据需要选择不同的适配器
 */
public class ReplyAdapter extends BaseAdapter {

    final PostContentActivity activity ;
	private ReplyViewHolder holder;
   
    private int[] viewIds ; // 列表项中ID
    private LayoutInflater inflater; // 设置视图
    private ArrayList items; // 存放控件的集合
    private String[] keys ; // 列表项参数，用于获取子项对应的值
    private Context context;
    /** 适配器的构造器，将上下文（表头）和控件集合传递进去，将布局设为不同的形式，获得列表项中控件的id */
    public ReplyAdapter(PostContentActivity activity,Context context, ArrayList items, int resource, String[] keys, int[] viewIds) {
        this.activity = activity ;
    	this.items = items;
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The key and id arrays are copied, so later changes to the caller's arrays do not reach
        // the adapter; the items list is kept by reference, so rows added to it show after
        // notifyDataSetChanged.
        this.keys = new String[keys.length]; // 初始化列表项参数
        this.viewIds = new int[viewIds.length]; // 初始化列表项参数
        System.arraycopy(keys, 0, this.keys, 0, keys.length); // 内容数组拷贝
        System.arraycopy(viewIds, 0, this.viewIds, 0, viewIds.length); // 内容数组拷贝

    }

    /**
     * @return 集合数组的长度 执行顺序（1）
     */
    public int getCount() {
        return items.size();
    }

    /**
     * @param position 位置
     * @return 返回当前选中的内容项
     */
    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * @param position 位置
     * @return 当前内容id
     */
    public long getItemId(int position) {
        // The id is just the position, so it names a row only while the list keeps its order.
        return position;
    }

    /**
     * 设置视图，为列表项填充数据的函数
     * 
     * @param position 列表项的位置信息
     * @param convertView 用于回收再利用的视图
     * @param parent 将显示列表项的父视图
     * @return 设置好内容的列表项 执行顺序（2）
     */
    public View getView(int position, View convertView, ViewGroup parent) {

    	
        // A recycled view already carries its holder, so the findViewById lookups run once per
        // inflated row.
        if (convertView != null) {
            holder = (ReplyViewHolder) convertView.getTag();
        } 
        else {
            // keys and viewIds must each hold at least three entries, or the lookups below fail.
            convertView = inflater.inflate(R.layout.reply_list_item, null);
            holder = new ReplyViewHolder(ReplyAdapter.this);
            holder.contentView = (TextView) convertView.findViewById(viewIds[0]);
            holder.authorView = (TextView) convertView.findViewById(viewIds[1]);
            holder.dateView = (TextView) convertView.findViewById(viewIds[2]);
            convertView.setTag(holder);
        }
        HashMap map = (HashMap) items.get(position);

        if (map != null) {

            // The content is converted with toString, so a missing content key throws, while
            // author and date are cast to String and may be null.
            String content = map.get(keys[0]).toString();
            holder.contentView.setText(content);
            String author = (String) map.get(keys[1]);
            holder.authorView.setText(author);
            String date = (String) map.get(keys[2]);
            holder.dateView.setText(date);
        }

        return convertView;
    }

    /**
     * 不禁用
     */
    @Override
    public boolean isEnabled(int position) {
        return true;
    }

}
