/*
 * Spinner selection listener that copies the chosen community's name and id into the registration
 * activity. The register click check and the register request then read communityId from there.
 */
package com.hd.jzbclientofandroid;

import android.view.View;
import android.widget.AdapterView;

class CommCodeSelectListener implements AdapterView.OnItemSelectedListener {

	final RegistrationActivty activity;

	final String[] communityNames;

	final String[] communityIds;

	CommCodeSelectListener(RegistrationActivty activity,
			final String[] communityNames, final String[] communityIds) {
		this.activity = activity;
		this.communityNames = communityNames;
		this.communityIds = communityIds;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// The two arrays are parallel and position indexes both, so they must match the adapter's
		// item order and length.
		this.activity.communityName = communityNames[position];
		this.activity.communityId = communityIds[position];
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
