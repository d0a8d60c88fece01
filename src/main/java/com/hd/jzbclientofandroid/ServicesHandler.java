/*
 * Handles the reply for the property-services list. It dismisses the loader first. On code 0 it
 * caches the raw payload, parses the total and the list, and shows them; on code 1 it toasts the
 * server message. Other codes only close the loader.
 */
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
		activity.loader.dismiss();
		if(activity.servicesResult.getRetCode() == 0)
		{
			// The cache is kept per category in both file and key name, so category All writes key
			// servicesByAll in file getCommServicesAll.
			SharedPreferences servicesCache =activity.getSharedPreferences("getCommServices"+activity.category,Context.MODE_MULTI_PROCESS);
			SharedPreferences.Editor editor = servicesCache.edit();

			editor.putString("servicesBy"+activity.category, activity.servicesResult.getRetObjs());
			editor.commit();
			// totalCount is what the load-more step compares the adapter's row count against.
			activity.totalCount = CommServiceInfoParser.parseTotal(activity.servicesResult.getRetObjs());
			activity.services = CommServiceInfoParser.parseList(activity.servicesResult.getRetObjs());
			activity.showServices(activity.services);
		}
		else if(activity.servicesResult.getRetCode() == 1)
		{
			Toast toast = Toast.makeText(activity.getApplicationContext(), activity.servicesResult.getRetMsg(), Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}

	}
}
