package com.hd.jzbclientofandroid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import app.parse.CommServiceInfoParser;

class ServicesHandler extends Handler
{
	final PropertyServicesActivity activity;
	ServicesHandler(PropertyServicesActivity activity)
	{
		this.activity=activity;
	}

	public void handleMessage(Message msg)
	{
		activity.connector.dismiss();
		if(activity.apiTask.getRetCode() == 0)
		{
			SharedPreferences hotPostByDeviceCategory =activity.getSharedPreferences("getCommServices"+activity.category,Context.MODE_MULTI_PROCESS);
			SharedPreferences.Editor editor = hotPostByDeviceCategory.edit();

			editor.putString("servicesBy"+activity.category, activity.apiTask.getRetObjs());
			editor.commit();
			activity.pageIndex = CommServiceInfoParser.parseTotal(activity.apiTask.getRetObjs());
			activity.services = CommServiceInfoParser.parseList(activity.apiTask.getRetObjs());
			activity.showServices(activity.services);
		}
		else if(activity.apiTask.getRetCode() == 1)
		{
			Toast toast = Toast.makeText(activity.getApplicationContext(), activity.apiTask.getRetMsg(), Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}

	}
}
