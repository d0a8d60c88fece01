/*
 * Opens PropertyServiceContentActivity for the tapped service, passing its id as a string extra.
 */
package com.hd.jzbclientofandroid;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.util.HashMap;

class ServiceItemClickListener implements OnItemClickListener
{
	final PropertyServicesActivity activity;
	ServiceItemClickListener(PropertyServicesActivity activity)
	{
		this.activity=activity;
	}

		public void onItemClick(AdapterView<?> parent,View view,int position,long id)
		{
			Intent intent = new Intent();
			
			intent.setClass(activity,PropertyServiceContentActivity.class);

			// The row id goes through its text to an int index into dataList. ServicesListAdapter
			// returns the position as id, so row 2 reads dataList.get(2); an id beyond int range
			// throws NumberFormatException.
			int  pos = Integer.parseInt(id+"");
			HashMap<String,Object> data = (HashMap<String,Object>)activity.dataList.get(pos);
			Object serviceId = data.get("id");
			intent.putExtra("serviceId", serviceId+"");
			activity.startActivity(intent);
		}
}
