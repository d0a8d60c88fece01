/*
 * On click, opens the phone dialer with the merchant's number. When getPhone returns null, it
 * instead shows a centred long toast saying the merchant has no phone information.
 */
package com.hd.jzbclientofandroid;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import model.Event;

class CallMerchantListener implements View.OnClickListener
{
	MerchantDetailActivity activity;
	final Event merchant;

	CallMerchantListener(MerchantDetailActivity activity, Event merchant)
	{
		this.activity = activity;
		this.merchant = merchant;
	}

	public void onClick(View view)
	{
		Intent intent;
		Toast toast;
		if (this.merchant.getPhone() == null)
		{
			toast = Toast.makeText(this.activity.getApplicationContext(), "对不起，该商户暂无电话信息", Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
		else
		{
			intent = new Intent();
			// ACTION_DIAL only fills the number into the dialer; the user still places the call.
			intent.setAction("android.intent.action.DIAL");
			intent.setData(Uri.parse("tel:" + this.merchant.getPhone()));
			this.activity.startActivity(intent);
		}
	}
}
