/*
 * Negative-button listener for the birthday picker dialog. It does nothing, so pressing the button
 * only closes the dialog.
 */
package com.hd.jzbclientofandroid;

import android.content.DialogInterface;

class DateTimePickerCancelListener implements DialogInterface.OnClickListener {
	final DateTimePickerClickListener owner;

	DateTimePickerCancelListener(final DateTimePickerClickListener owner) {
		this.owner = owner;
	}
	
	public void onClick(DialogInterface dialog, int id) {

	}
}
