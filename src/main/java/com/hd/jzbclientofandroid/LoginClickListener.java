/*
 * Login button handler. When either field is blank it shows a centred toast saying the login name
 * or password cannot be empty; otherwise it creates the progress and starts LoginThread.
 */
package com.hd.jzbclientofandroid;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import service.ProgressHelper;

class LoginClickListener implements View.OnClickListener
{
	LoginActivity activity;

	LoginClickListener(LoginActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		if ((activity.usernameInput.getText().toString().length() == 0) || (activity.passwordInput.getText().toString().length() == 0))
		{
			Toast toast = Toast.makeText(activity.getApplicationContext(), "登录名或者密码不能为空", Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			return;
		}
		try
		{
			// The progress is created before the thread starts, because LoginResultHandler
			// dismisses activity.progress when the reply arrives.
			activity.progress = new ProgressHelper(activity);
			new LoginThread(activity, activity).start();
		}
		catch (Exception e)
		{
		}
	}
}
