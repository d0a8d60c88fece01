/*
 * Dialog button handler that closes the dialog and then starts the owning UpdateDialog's download.
 */
package service;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {

	ConfirmClickListener(UpdateDialog ud) { owner = ud; }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		
		// 下载安装包
		owner.startDownload();
	}

	final UpdateDialog owner;
}
