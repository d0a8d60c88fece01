/*
 * Validates the registration form on click and, if every check passes, shows progress and starts
 * RegisterThread. The checks run in order and stop at the first failure with a centred toast: a
 * selected community id first, then a non-empty username, password and confirmation, and last,
 * matching passwords.
 */
package com.hd.jzbclientofandroid;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import service.ProgressHelper;

class RegisterClickListener2 implements View.OnClickListener {

	final RegistrationActivty activity;

	RegisterClickListener2(RegistrationActivty activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// communityId is filled by CommCodeSelectListener, so null or empty means no community has
		// been selected.
		if (activity.communityId == null || "".equals(activity.communityId)) {
			Toast toast = Toast.makeText(activity.getApplicationContext(),
					"请先退出应用，检查网络是否正常。", Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			return;
		}
		if (activity.usernameEdit.getText().toString().length() == 0
				|| " ".equals(activity.usernameEdit.getText().toString())) {
			Toast toast = Toast.makeText(activity.getApplicationContext(),
					"账号不能为空", Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			return;
		}
		if (activity.passwordEdit.getText().toString().length() == 0
				|| " ".equals(activity.passwordEdit.getText().toString())) {
			Toast toast = Toast.makeText(activity.getApplicationContext(),
					"密码不能为空", Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			return;
		}
		if (activity.confirmPasswordEdit.getText().toString().length() == 0
				|| " ".equals(activity.confirmPasswordEdit.getText().toString())) {
			Toast toast = Toast.makeText(activity.getApplicationContext(),
					"输入确认密码", Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			return;
		}
		if (!activity.passwordEdit.getText().toString()
				.equals(activity.confirmPasswordEdit.getText().toString())) {
			Toast toast = Toast.makeText(activity.getApplicationContext(),
					"输入的两次密码不一致", Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} else {
			// The progress helper is created before the thread starts, because
			// RegisterResultHandler dismisses activity.progress as its first step.
			activity.progress = new ProgressHelper(activity);
			RegisterThread registerThread = new RegisterThread(activity,
					activity);
			registerThread.start();
		}
	}
}
