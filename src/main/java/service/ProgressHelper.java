/*
 * Shows a non-cancellable progress dialog with the app's progress_dialog layout as soon as the
 * helper is constructed. dismiss closes the dialog only if it is still showing.
 */
package service;

import android.app.Activity;
import android.app.ProgressDialog;

import com.hd.jzbclientofandroid.R;

public class ProgressHelper {

	public Activity activity;
	private ProgressDialog progressDialog;
	
	public ProgressHelper(Activity activity){
		this.activity = activity;
		
		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		
		progressDialog.show();
        // Set after show, because the dialog builds its default layout when it is first shown.
        progressDialog.setContentView(R.layout.progress_dialog);
        progressDialog.setCancelable(false);
	}

	public void dismiss() {
		if(progressDialog.isShowing()){
			progressDialog.dismiss();
		}
	}
}
