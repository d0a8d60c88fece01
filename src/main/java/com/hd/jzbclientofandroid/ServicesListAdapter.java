/*
 * Binds property-service rows from a list of maps. The constructor copies the from keys and to
 * view ids into parallel arrays, where indexes 0 to 2 pair the icon, title and subtitle. getView
 * reuses the ServicesViewHolder tagged on a recycled row, or inflates commservices_list_item and
 * caches its views, then fills them from that row's map. Icons load through the activity's
 * imageLoader at 80 by 80 with its displayOptions.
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

public class ServicesListAdapter extends BaseAdapter
{
	/**
	 * Held by reference, not copied, so rows added to the caller's list appear after the adapter
	 * is notified.
	 */
	private ArrayList items;   
    private Context context;   
    private LayoutInflater inflater;   
       
    /**
     * Each array needs at least three entries, as getView reads indexes 0 to 2; any further
     * entries are ignored.
     */
    private String[] keys;   
    private int[] ids;   
    /**
     * A scratch field overwritten on each getView call; each row keeps its own holder in its tag.
     */
    private ServicesViewHolder holder;
    
	 final PropertyServicesActivity activity;
	   
    public ServicesListAdapter(PropertyServicesActivity activity,Context context, ArrayList data, 
                               int resource, String[] from, int[] to)   
    {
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
    public int getCount()   
    {   
        return items.size();   
    }   
       
    @Override  
    public Object getItem(int position)   
    {   
        return items.get(position);   
    }   
       
    //取得ID，情况LIST的ID是根据位置，即在数组中的IDIndex  
    @Override  
    public long getItemId(int position)   
    {   
        // ServiceItemClickListener turns this id back into an index into the activity's dataList.
        return position;   
    }   
       
    public View getView(int position, View convertView, ViewGroup parent)   
    {   
        if (convertView != null)   
        {   
            //如果缓存convertView不为空，则直接使用  
            holder = (ServicesViewHolder)convertView.getTag();   
        }     
        else   
        {   
            //否则重新构造一个convertView  
            //根据定义好的View xml 初始化一个 convertView view  
            convertView = inflater.inflate(R.layout.commservices_list_item, null);
               
            holder = new ServicesViewHolder(this);   
               
            //从convertView中根据IDINDEX取得对应的ID  
            holder.icon = (ImageView)convertView.findViewById(ids[0]);   
            
            //从convertView中根据IDINDEX取得对应的ID  
            holder.title = (TextView)convertView.findViewById(ids[1]);   
            
            holder.subtitle = (TextView)convertView.findViewById(ids[2]);
            
            //根据holder类创建一个holder实体 和一个tag，这样做的好处就是不必每次都要去调用findviewbyid取得对应的控件对象，用tag取代就能快速取得holder实体。  
            //同时不必担心holder对象的管理，因为convertView只会生成屏幕内显示的条数的对象，与AdapterView无关
            convertView.setTag(holder);   
        }   
           
        HashMap data = (HashMap)items.get(position);   
           
        //为每一行填充数据，包括对应的ImageView和后面的Text  
        if(data != null)   
        {   
            // The icon value must parse as an int; text 12 gives image id 12. A missing key throws
            // NullPointerException, and non-numeric text throws NumberFormatException.
            String url = ImageUrls.buildImageUrl(Integer.parseInt(data.get(keys[0]).toString()), 80, 80, true);    
            activity.imageLoader.displayImage(url, holder.icon,activity.displayOptions);   
               	
            String title = (String)data.get(keys[1]);   
            holder.title.setText(title);
            
            // The subtitle is optional; setting empty text clears whatever a recycled row showed
            // before.
            if(data.get(keys[2]) != null)
            {
                String subtitle = (String)data.get(keys[2]);
                holder.subtitle.setText(subtitle);
            }
            else holder.subtitle.setText("");
        }   
            
        return convertView;   
    }   
       
    @Override  
    public boolean isEnabled(int position)   
    {   
        return true;   
    }   
}
