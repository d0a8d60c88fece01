/*
 * Handles the reply for one property service's content. On code 0 it parses detail and shows it
 * when the parse is not null. In every case it dismisses the loader.
 */
package com.hd.jzbclientofandroid;

import android.os.Handler;
import android.os.Message;

import app.parse.CommServiceInfoParser;

class ServiceContentHandler extends Handler
{
	final PropertyServiceContentActivity activity;
	ServiceContentHandler(PropertyServiceContentActivity activity)
	{
		this.activity=activity;
	}

		public void handleMessage(Message msg)
		{
			if(activity.contentResult.getRetCode() == 0)
			{
				activity.detail = CommServiceInfoParser.parse(activity.contentResult.getRetObjs());
				if (activity.detail != null)
				{
					activity.showDetail(activity.detail);
					
				}
			}
			activity.loader.dismiss();
			
		}
}
