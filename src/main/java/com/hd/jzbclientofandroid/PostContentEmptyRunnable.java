/*
 * Holds the post screen, but its run does nothing.
 */
package com.hd.jzbclientofandroid;

/** 空白刷新事件 */
class PostContentEmptyRunnable implements Runnable {

	final PostContentActivity activity ;
	
	PostContentEmptyRunnable(PostContentActivity activity) {
		this.activity = activity ;
	}
	
	@Override
	public void run() {
	}
	
}
