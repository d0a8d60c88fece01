/*
 * Click listener that closes the CommunityBulletinActivity it holds by calling finish.
 */
package com.hd.jzbclientofandroid;

import android.view.View;

class BackClickListener implements View.OnClickListener
{
	CommunityBulletinActivity activity;

	BackClickListener(CommunityBulletinActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		activity.finish();
	}
}
