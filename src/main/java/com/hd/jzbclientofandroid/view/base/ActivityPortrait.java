/*
 * Base activity that locks the screen to portrait right after the platform's own onCreate runs;
 * subclasses get this by calling super.onCreate.
 */
package com.hd.jzbclientofandroid.view.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

/**
 * the parent type of portrait activity
 */
public class ActivityPortrait extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
}
