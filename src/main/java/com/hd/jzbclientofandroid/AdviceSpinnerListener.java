/*
 * Records the position picked in the advice spinner in the activity's selectedIndex, where the
 * publish screen can read the current choice; clearing the selection changes nothing.
 */
package com.hd.jzbclientofandroid;

import android.view.View;
import android.widget.AdapterView;

/**
 * 投诉建议的spinner监听器 
 */
class AdviceSpinnerListener implements AdapterView.OnItemSelectedListener {

	final AdvicePublishActivity activity;
	
	AdviceSpinnerListener(AdvicePublishActivity activity) {
		this.activity = activity ;
	}
	
	@Override
	public void onItemSelected(AdapterView parent, View view, int position,
			long id) {
		activity.selectedIndex = position;
		
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
	}
}
