/*
 * Runs the update flow: show asks the user, startDownload opens a progress dialog and runs
 * DownloadTask on a new thread, and finishDownload closes that dialog and opens the apk installer.
 * The click listeners, the task and the handler are each given this instance.
 */
package service;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.widget.ProgressBar;

import java.io.File;

/**
 * Asks whether to update; on confirm downloads the new apk (DownloadTask) with a progress dialog and then opens the installer.
 */
class UpdateDialog {

	final Context context;
	String url;
	int progress;
	boolean skipUpdate;
	ProgressBar progressBar;
	AlertDialog downloadDialog;
	/**
	 * Created together with this object, before any download thread exists.
	 */
	Handler handler = new ProgressHandler(this);

	UpdateDialog(Context context, String url) {
		this.context = context;
		this.url = url;
	}

	void show() {
		new AlertDialog.Builder(context).setTitle("软件更新")
				.setMessage("发现新版本，是否更新？")
				.setPositiveButton("更新", new ConfirmClickListener(this))
				.setNegativeButton("以后再说", new DismissClickListener(this))
				.show();
	}

	void startDownload() {
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		progressBar.setMax(100);
		downloadDialog = new AlertDialog.Builder(context).setTitle("正在下载")
				.setView(progressBar)
				.setNegativeButton("取消", new SkipUpdateClickListener(this))
				.show();
		// Started only after the dialog is shown, so downloadDialog and progressBar are already
		// set when the task runs.
		new Thread(new DownloadTask(this)).start();
	}

	void finishDownload() {
		if (downloadDialog != null) {
			downloadDialog.dismiss();
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(context.getExternalFilesDir("updatedemo"), "JZBClient.apk")), "application/vnd.android.package-archive");
		// Needed when context is not an Activity, because starting an activity from such a context
		// requires a new task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
