/*
 * Opens RegistrationActivty for a result with request code 3, so LoginActivity's onActivityResult
 * receives the outcome under that code.
 */
package com.hd.jzbclientofandroid;

import android.content.Intent;
import android.view.View;

class RegisterClickListener implements View.OnClickListener
{
	LoginActivity activity;

	RegisterClickListener(LoginActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		Intent intent = new Intent();
		intent.setClass(activity, RegistrationActivty.class);
		activity.startActivityForResult(intent, 3);
	}
}
