/*
 * Closes the dialog and sets owner.skipUpdate, which DownloadTask checks after each written chunk
 * so it can stop.
 */
package service;

import android.content.DialogInterface;

class SkipUpdateClickListener implements DialogInterface.OnClickListener {

	SkipUpdateClickListener(UpdateDialog ud) { owner = ud; }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		owner.skipUpdate = true;
	}

	final UpdateDialog owner;
}
