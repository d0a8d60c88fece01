/*
 * Runnable that sets OnlineShoppingMallActivity.exitPressed back to false whenever it runs.
 */
package com.hd.jzbclientofandroid.view.main;

class ShoppingFlagResetter implements Runnable {
	
	final OnlineShoppingMallActivity activity;
	
	ShoppingFlagResetter(OnlineShoppingMallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.exitPressed = false;
	}
}
