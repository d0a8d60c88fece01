/*
 * Handler that applies DownloadTask's messages: 1 copies owner.progress to the progress bar, and 2
 * calls finishDownload. Any other message is ignored.
 */
package service;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {

	ProgressHandler(UpdateDialog ud) { owner = ud; }
	
	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what) {
			case 1:
				owner.progressBar.setProgress(owner.progress);
				break;
			case 2:
				owner.finishDownload();
				break;
			default:
				break;
			}
		
	}

	final UpdateDialog owner;
}
