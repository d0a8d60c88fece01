/*
 * Turns a list of maps into rows that show a date and a content text, and reuses recycled row
 * views through a holder kept in the view tag. Keys and view ids are read by position: index 0 is
 * the date and index 1 is the content.
 */
package com.hd.jzbclientofandroid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class DateListAdapter extends BaseAdapter
{
	final ArticlesActivity activity;
	private Context context = null;
    private LayoutInflater inflater=null;
    private ArrayList data;
    /**
     * Reassigned on each getView call, so it refers only to the row being bound at that moment.
     */
    private DateItemHolder holder = null;
    private String[] keys;
    private int[] ids;

    public DateListAdapter(ArticlesActivity activity,Context context, ArrayList data, int resource, String[] from, int[] to)
	{
		super();
		this.activity = activity;
		this.data = data;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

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
        	holder = (DateItemHolder)convertView.getTag();
        else 
        {
        	convertView = inflater.inflate(R.layout.my_list_style_three,null);
        	holder = new DateItemHolder(this);
            holder.dateText= (TextView) convertView.findViewById(ids[0]);
            holder.contentText= (TextView) convertView.findViewById(ids[1]);
            convertView.setTag(holder);
        }
    	
    	HashMap map = (HashMap)data.get(position);
    	if(map != null)
    	{
			try
			{
				// Cleared first so that a recycled row does not keep the previous row's date when
				// parsing below fails.
				holder.dateText.setText("");
				String dateText = (String) map.get(keys[0]);
				// Parsing and then formatting with the same day pattern keeps only the day part,
				// because SimpleDateFormat.parse ignores trailing text such as a time. A null or
				// unparsable value lands in the catch and leaves the date blank.
				DateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd");
				Date date = parseFormat.parse(dateText);
				DateFormat showFormat = new SimpleDateFormat("yyyy-MM-dd"); 
				String newDate = showFormat.format(date );
				holder.dateText.setText(newDate);
			}
			catch(Exception ex){ex.printStackTrace();}
			
			// The content is set outside the try, so it still shows when the date cannot be
			// parsed.
			String content = (String)map.get(keys[1]);
			holder.contentText.setText(content);
		}
    	return convertView;
	}
}
