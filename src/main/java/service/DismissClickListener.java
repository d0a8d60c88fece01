/*
 * Dialog button handler that closes the dialog and does nothing else with its UpdateDialog owner.
 */
package service;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

	DismissClickListener(UpdateDialog ud) { owner = ud; }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	final UpdateDialog owner;
}
