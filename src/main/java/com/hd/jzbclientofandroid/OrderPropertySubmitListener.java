/*
 * On click, checks that a phone number was entered. It then creates the loader and starts
 * OrderCommServiceThread. Exceptions are swallowed.
 */
package com.hd.jzbclientofandroid;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import service.ProgressHelper;

class OrderPropertySubmitListener implements View.OnClickListener {
	final OrderPropertyServiceActivity activity;

	OrderPropertySubmitListener(final OrderPropertyServiceActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		try {
			// 手机号不为空
			if (this.activity.phoneEdit.getText().toString().length() == 0
					|| "".equals(this.activity.phoneEdit.getText().toString()
							.trim())) {

				Toast toast = Toast.makeText(
						this.activity.getApplicationContext(), "请输入自己的手机号",
						Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				return;
			}
			// The loader is created before the thread starts, so it exists when the result
			// arrives.
			this.activity.loader = new ProgressHelper(this.activity);

			new OrderCommServiceThread(this.activity, this.activity).start();
		} catch (Exception ex) {
		}
	}
}
