/*
 * On the dialog's confirm button, copies the date picker's value into the birthday text of the
 * activity reached through the owning click listener.
 */
package com.hd.jzbclientofandroid;

import android.content.DialogInterface;

/** 确认按钮 */
class BirthdayConfirmListener implements DialogInterface.OnClickListener {
	
	final DateTimePickerClickListener owner;
	
	BirthdayConfirmListener(DateTimePickerClickListener owner) {
		this.owner = owner ;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.activity.birthdayText.setText(owner.activity.datePicker.getValue());
	}

}
