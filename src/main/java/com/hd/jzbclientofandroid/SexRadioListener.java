/*
 * Maps the checked sex radio button to the selectedSex code that ProprietorUpdateThread sends as
 * sex: secrecy 0, man 1, woman 2.
 */
package com.hd.jzbclientofandroid;

import android.widget.RadioGroup;

class SexRadioListener implements RadioGroup.OnCheckedChangeListener {
	
	final PersonModifyActivity activity ;
	
	SexRadioListener(PersonModifyActivity activity) {
		this.activity = activity ;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.pm_sex_secrecy_radio:
			activity.selectedSex = 0;
			break;
		case R.id.pm_sex_man_radio:
			activity.selectedSex = 1;
			break;
		case R.id.pm_sex_woman_radio:
			activity.selectedSex = 2;
			break;
		// Any other id also gives 0, the same as secrecy.
		default:
			activity.selectedSex = 0;
			break;
		}
	}
	
}
