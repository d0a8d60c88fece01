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
			if(activity.apiTask.getRetCode() == 0)
			{
				activity.detail = CommServiceInfoParser.parse(activity.apiTask.getRetObjs());
				if (activity.detail != null)
				{
					activity.showDetail(activity.detail);
					
				}
			}
			activity.connector.dismiss();
			
		}
}
