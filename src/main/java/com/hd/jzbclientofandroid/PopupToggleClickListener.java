/*
 * Click handler that toggles the publish screen's popup. It dismisses the popup when it is
 * showing; otherwise it shows it at the bottom centre of rootLayout, raised by the clicked view's
 * height.
 */
package com.hd.jzbclientofandroid;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;

class PopupToggleClickListener implements OnClickListener
{
	final AdvicePublishActivity activity;
	PopupToggleClickListener(AdvicePublishActivity activity)
	{
		this.activity=activity;
	}

		@Override
		public void onClick(View view)
		{			
			if (activity.popupWindow.isShowing())
			{
				activity.popupWindow.dismiss();
			}
			else
			{
				activity.popupWindow.showAtLocation(activity.rootLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, view.getHeight());	
			}
		}
}
