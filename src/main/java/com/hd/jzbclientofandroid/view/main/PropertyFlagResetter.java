/*
 * Runnable that sets PropertyCenterActivity.exitPressed back to false whenever it runs.
 */
package com.hd.jzbclientofandroid.view.main;

class PropertyFlagResetter implements Runnable {
	
	final PropertyCenterActivity activity;
	
	PropertyFlagResetter(PropertyCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.exitPressed = false;
	}
	
}
