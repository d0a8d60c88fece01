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
		activity.connector.dismiss();
		if (activity.apiTask.getRetCode() == 0) {
			Toast toast = Toast.makeText(activity.getApplicationContext(), ""
					+ activity.apiTask.getRetMsg(), Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();

			Intent intent = new Intent();
			intent.putExtra("userName", activity.ownerName);
			intent.putExtra("passWord", activity.ownerPhone);
			activity.setResult(3, intent);
			activity.finish();
		} else if (activity.apiTask.getRetCode() == 1) {
			ArrayList<KeyValue> getPassword = ErrsParser.parseList(activity.apiTask
					.getRetObjs());
			Toast toast = Toast.makeText(activity.getApplicationContext(), ""
					+ getPassword.get(0).getErrMsg(), Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} else {
			Toast.makeText(activity, "" + activity.apiTask.getRetMsg(),
					Toast.LENGTH_SHORT).show();
		}

	}
}
