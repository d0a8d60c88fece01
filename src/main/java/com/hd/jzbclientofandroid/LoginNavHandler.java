/*
 * Handler that, on any message, starts a SplashToLoginThread, which waits out the splash delay and
 * then opens the login screen.
 */
package com.hd.jzbclientofandroid;

import android.os.Handler;
import android.os.Message;

class LoginNavHandler extends Handler {

	final StartActivity activity;
	
	LoginNavHandler(StartActivity activity){
		this.activity=activity;
	}

	@Override
	public void handleMessage(Message msg) {
		SplashToLoginThread thread=new SplashToLoginThread(this);
    	thread.start();
	}
}
