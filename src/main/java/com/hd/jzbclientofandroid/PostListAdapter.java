/*
 * Binds post rows for the posts list from a list of maps. The constructor copies the from keys and
 * to view ids into parallel arrays, where indexes 0 to 4 pair the icon, title, subtitle, view
 * count and reply count. getView reuses the PostViewHolder tagged on a recycled row, or inflates
 * post_list_item and caches its views, then fills them from that row's map. Images load through
 * the activity's imageLoader with its imageOptions.
 */
package com.hd.jzbclientofandroid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import model.ImageUrls;

public class PostListAdapter extends BaseAdapter{

	/**
	 * Held by reference, not copied, so rows added to the caller's list appear after the adapter
	 * is notified.
	 */
	private ArrayList items; 
	
	private Context context;
	
	private LayoutInflater inflater;
	
	/**
	 * Both arrays need at least five entries, as getView reads indexes 0 to 4.
	 */
	private String[] keys;  
	private int[] ids;   
	/**
	 * A scratch field overwritten on each getView call; each row keeps its own holder in its tag.
	 */
	private PostViewHolder holder;
	
	final PostsActivity activity;
	public PostListAdapter(PostsActivity activity,Context context,ArrayList data,int resource, String[] from, int[] to) {   
		
		super();
		
		this.activity=activity;
		
        this.items = data;   
        
        this.context = context;   
        
        inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);   
           
        keys = new String[from.length];   
        ids = new int[to.length];   
           
        System.arraycopy(from, 0, keys, 0, from.length);   
        System.arraycopy(to, 0, ids, 0, to.length);   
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
		// The id equals the position, which PostItemClickListener uses as an index into postData.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		if (convertView != null)   
        {   
            // A recycled row already carries its holder as tag, so the view lookups are skipped.
            holder = (PostViewHolder)convertView.getTag();   
        }  
        else   
        {   
            convertView = inflater.inflate(R.layout.post_list_item, null);
            holder = new PostViewHolder(this);

            holder.icon = (ImageView)convertView.findViewById(ids[0]);            
            holder.title = (TextView)convertView.findViewById(ids[1]);      
            holder.subtitle = (TextView)convertView.findViewById(ids[2]);   
            holder.viewCount = (TextView)convertView.findViewById(ids[3]);
            holder.replyCount = (TextView)convertView.findViewById(ids[4]);
               
            convertView.setTag(holder);   
        }   
        //填充数据   
        HashMap data = (HashMap)items.get(position);   
        if(data != null)   
        {   
            // The icon value must parse as an int and is requested at 50 by 50; a missing key
            // throws NullPointerException and non-numeric text throws NumberFormatException.
            String url = ImageUrls.buildImageUrl(Integer.parseInt(data.get(keys[0]).toString()), 50, 50, true);    
            activity.imageLoader.displayImage(url, holder.icon, activity.imageOptions);
            
            String title = (String)data.get(keys[1]);   
            holder.title.setText(title);
            
            String subtitle = (String)data.get(keys[2]);
            holder.subtitle.setText(subtitle);

            // Counts are parsed and re-rendered, so a stored 007 displays as 7.
            int viewCount = Integer.parseInt(data.get(keys[3]).toString());
            holder.viewCount.setText(viewCount+"");
            
            int replyCount = Integer.parseInt(data.get(keys[4]).toString());
            holder.replyCount.setText(replyCount+"");
            
        }   
            
        return convertView;
	}
	
	@Override  
    public boolean isEnabled(int position)   
    {   
        return true;   
    }  
}
