/*
 * Click handler that opens the order screen for the service shown in the content activity. It
 * passes the service id and isOrdered flag, then finishes the content screen.
 */
package com.hd.jzbclientofandroid;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class OrderServiceClickListener implements OnClickListener
{
	final PropertyServiceContentActivity activity;
	OrderServiceClickListener(PropertyServiceContentActivity activity)
	{
		this.activity=activity;
	}

		public void onClick(View view)
		{
			Intent intent = new Intent();
			intent.setClass(activity,OrderPropertyServiceActivity.class);
			intent.putExtra("serviceId", activity.serviceId+"");
			intent.putExtra("isOrdered", activity.isOrdered);
			//如果已经预约
			if(!"no".equals(activity.isOrdered))
			{
				intent.putExtra("orderPhone", activity.detail.getOrderInfo().getPhone());
				intent.putExtra("orderRemarks", activity.detail.getOrderInfo().getRemarks());
			}
			activity.startActivity(intent);
			activity.finish();
		}
}
