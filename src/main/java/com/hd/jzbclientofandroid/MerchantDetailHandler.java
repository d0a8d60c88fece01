/*
 * Handles the merchant reply in activity.merchantResult. On return code 0 it parses the merchant,
 * keeps it in activity.merchant and shows it; the loader is dismissed whatever the code.
 */
package com.hd.jzbclientofandroid;

import android.os.Handler;
import android.os.Message;

import app.parse.MerchantParser;

class MerchantDetailHandler extends Handler
{
	MerchantDetailActivity activity;

	MerchantDetailHandler(MerchantDetailActivity activity)
	{
		this.activity = activity;
	}

	public void handleMessage(Message message)
	{
		if (activity.merchantResult.getRetCode() == 0)
		{
			activity.merchant = MerchantParser.parseMerchant(activity.merchantResult.getRetObjs());
			activity.showMerchant(activity.merchant);
			System.out.println(activity.merchantResult.getRetObjs());
		}
		activity.loader.dismiss();
	}
}
