/*
 * Click handler that closes the property-service content screen by finishing its activity,
 * whatever view was clicked.
 */
package com.hd.jzbclientofandroid;

import android.view.View;
import android.view.View.OnClickListener;

class CloseClickListener implements OnClickListener
{
	final PropertyServiceContentActivity activity;
	CloseClickListener(PropertyServiceContentActivity activity)
	{
		this.activity=activity;
	}

		public void onClick(View view)
		{
			activity.finish();
		}
}
