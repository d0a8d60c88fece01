/*
 * On click, asks for confirmation with a two-button dialog. Confirm runs LogoutConfirmListener and
 * cancel runs LogoutCancelListener, which does nothing.
 */
package com.hd.jzbclientofandroid;

import android.app.AlertDialog;
import android.view.View;

class LogoutClickListener implements View.OnClickListener {

	final PersonCenterActivity activity;

	LogoutClickListener(final PersonCenterActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		new AlertDialog.Builder(this.activity)
				.setTitle("提示").setMessage("确定注销?")
				.setPositiveButton("确定", new LogoutConfirmListener(this))
				.setNegativeButton("取消", new LogoutCancelListener(this)).show();
	}
}
