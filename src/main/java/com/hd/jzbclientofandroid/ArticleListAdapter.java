/*
 * Turns a list of maps into article rows, each with a thumbnail and a title, and reuses recycled
 * row views through a holder stored as the view tag. The from keys and to view ids are copied at
 * construction and read by index: index 0 is the image id key and the thumbnail view, and index 1
 * is the title key and the text view. Thumbnails are fetched by the activity's shared image loader
 * with the activity's display options.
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
import service.AppUtils;

public class ArticleListAdapter extends BaseAdapter
{
	final ArticlesActivity activity;
	private Context context = null;
    private LayoutInflater inflater=null;
    private ArrayList data;
    /**
     * Reassigned on every getView call, so it refers only to the row currently being bound.
     */
    private ArticleItemHolder holder = null;
    private String[] keys;
    private int[] ids;
	
    public ArticleListAdapter(ArticlesActivity activity,Context context, ArrayList data, int resource, String[] from, int[] to)
	{
		super();
    	this.activity = activity;
		this.data = data;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The arrays are copied, so later changes to the caller's arrays do not reach the adapter;
        // each needs at least two entries, or getView throws.
        keys = new String[from.length];
        ids = new int[to.length];
        System.arraycopy(from, 0, keys, 0, from.length);
        System.arraycopy(to, 0, ids, 0, to.length);

	}
	
	@Override
	public int getCount()
	{
		return data.size();
	}
	
	@Override
    public Object getItem(int position)
	{
        return data.get(position);
    }
	
	@Override
    public long getItemId(int position)
	{
        return position;
    }

	@Override
	public boolean isEnabled(int position)
	{
		return true;
	}
	
	@Override
    public View getView(int position, View convertView, ViewGroup parent)
	{
    	if (convertView != null)
        	holder = (ArticleItemHolder)convertView.getTag();
        else 
        {
        	convertView = inflater.inflate(R.layout.my_list_style_two,null);
        	holder = new ArticleItemHolder(this);
            holder.thumb= (ImageView) convertView.findViewById(ids[0]);
            holder.titleText= (TextView) convertView.findViewById(ids[1]);
            convertView.setTag(holder);
        }
    	
    	HashMap map = (HashMap)data.get(position);
    	if(map != null)
    	{
			// The value under keys[0] must print as an integer, e.g. "57", or parseInt throws and
			// the row cannot be bound.
			int id = (Integer.parseInt(map.get(keys[0]).toString()));
			
			float scale = (float)(200)/(float)(activity.screenWidth);
			System.out.println("比例：" +scale);
			int width = (int)(scale*(float)400);
			// The requested image size is 400 by 140 dp, converted to pixels for this device.
			String url = ImageUrls.buildImageUrl(id,AppUtils.dpToPx(activity, 400),AppUtils.dpToPx(activity, 140),true);
			activity.imageLoader.displayImage(url, holder.thumb,activity.displayOptions);
			holder.thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
			
			String title = (String)map.get(keys[1]);
			holder.titleText.setText(title);
    	}
    	return convertView;
	}
}
