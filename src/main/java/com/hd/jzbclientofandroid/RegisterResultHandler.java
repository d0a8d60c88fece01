/*
 * Handles the registration response from RegisterThread after dismissing the progress dialog. Code
 * 0 shows the server message and returns the registered username and password to the caller with
 * result code 3. Code 1 shows the first error parsed from retObjs, and any other code shows retMsg
 * briefly.
 */
package com.hd.jzbclientofandroid;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import java.util.ArrayList;

import app.parse.ErrsParser;
import model.KeyValue;

class RegisterResultHandler extends Handler {

	final RegistrationActivty activity;

	RegisterResultHandler(RegistrationActivty activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.progress.dismiss();
		if (activity.requestResult.getRetCode() == 0) {
			// The leading empty string turns a null message into the text null instead of failing.
			Toast toast = Toast.makeText(activity.getApplicationContext(), ""
					+ activity.requestResult.getRetMsg(), Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();

			Intent intent = new Intent();
			intent.putExtra("userName", activity.registeredUsername);
			intent.putExtra("passWord", activity.registeredPassword);
			activity.setResult(3, intent);
			activity.finish();
		} else if (activity.requestResult.getRetCode() == 1) {
			ArrayList<KeyValue> errors = ErrsParser.parseList(activity.requestResult
					.getRetObjs());
			// At least one parsed error is expected; an empty list throws from get(0).
			Toast toast = Toast.makeText(activity.getApplicationContext(), ""
					+ errors.get(0).getErrMsg(), Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} else {
			Toast.makeText(activity, "" + activity.requestResult.getRetMsg(),
					Toast.LENGTH_SHORT).show();
		}

	}
}
