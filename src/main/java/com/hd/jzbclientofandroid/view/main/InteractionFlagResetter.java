/*
 * Runnable that sets InteractionActivity.exitPressed back to false whenever it runs.
 */
package com.hd.jzbclientofandroid.view.main;

class InteractionFlagResetter implements Runnable {
	
	final InteractionActivity activity;
	
	InteractionFlagResetter(InteractionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.exitPressed = false;
	}
}
