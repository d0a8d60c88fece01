/*
 * Handles the keyboard Done action on the login form the same way as the login button, after first
 * hiding the soft keyboard.
 */
package com.hd.jzbclientofandroid;

import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import service.ProgressHelper;

class LoginEditorActionListener implements TextView.OnEditorActionListener
{
	LoginActivity activity;

	LoginEditorActionListener(LoginActivity activity)
	{
		this.activity = activity;
	}

	public boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
	{
		// Any other action skips this block and returns false, which leaves the default editor
		// handling in place.
		if (actionId == EditorInfo.IME_ACTION_DONE)
		{
			InputMethodManager inputMethodManager = (InputMethodManager)textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			if (inputMethodManager.isActive())
				inputMethodManager.hideSoftInputFromWindow(textView.getApplicationWindowToken(), 0);
			if ((activity.usernameInput.getText().toString().length() == 0) || (activity.passwordInput.getText().toString().length() == 0))
			{
				Toast toast = Toast.makeText(activity.getApplicationContext(), "登录名或者密码不能为空", Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				// Returning true marks the action as handled, so the default Done behaviour is
				// skipped.
				return true;
			}
			try
			{
				activity.progress = new ProgressHelper(activity);
				new LoginThread(activity, activity).start();
			}
			catch (Exception e)
			{
			}
		}
		// After a login thread starts, the listener still returns false, so only the empty-field
		// case consumes the event.
		return false;
	}
}
