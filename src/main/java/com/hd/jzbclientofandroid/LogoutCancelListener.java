/*
 * Cancel button of the logout confirmation. It does nothing, so the dialog simply closes.
 */
package com.hd.jzbclientofandroid;

import android.content.DialogInterface;

class LogoutCancelListener implements DialogInterface.OnClickListener {
	final LogoutClickListener owner;

	LogoutCancelListener(final LogoutClickListener owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int id) {

	}
}
