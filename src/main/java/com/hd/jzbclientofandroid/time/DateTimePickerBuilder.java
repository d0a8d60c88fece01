package com.hd.jzbclientofandroid.time;

import android.app.Activity;

/**
 * Reads the screen size of the activity that shows a DateTimePicker.
 */
public class DateTimePickerBuilder {

	private final Activity activity;

	public DateTimePickerBuilder(Activity activity) {
		this.activity = activity;
	}

	public int getScreenHeight() {
		return activity.getResources().getDisplayMetrics().heightPixels;
	}
}
