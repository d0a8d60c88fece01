package com.hd.jzbclientofandroid;

import android.view.View;
import android.widget.AdapterView;

class CommCodeSelectListener implements AdapterView.OnItemSelectedListener {

	final RegistrationActivty activity;

	final String[] commCodes;

	final String[] commNames;

	CommCodeSelectListener(RegistrationActivty activity,
			final String[] commCodes, final String[] commNames) {
		this.activity = activity;
		this.commCodes = commCodes;
		this.commNames = commNames;
	}

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int position,
			long id) {
		this.activity.communityName = commCodes[position];
		this.activity.communityId = commNames[position];
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}
}
