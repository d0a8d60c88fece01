/*
 * Handles the reply from ContentLoadThread on the UI thread, where the activity creates it. On
 * return code 0 it parses the reply into a Vendor, keeps it on the activity and shows it.
 */
package com.hd.jzbclientofandroid.view.privMsg;

import android.os.Handler;
import android.os.Message;

import app.parse.InformationArticleParser2;

class ContentHandler extends Handler {

    final PrivMsgContentActivity activity;

    ContentHandler(PrivMsgContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg){
        if(this.activity.response.getRetCode() == 0){
            this.activity.message = InformationArticleParser2.parseArticle(this.activity.response.getRetObjs());
            this.activity.showMessage(this.activity.message);
        }
        // The progress dialog is dismissed for every return code, so a failed load does not leave
        // it open.
        this.activity.progress.dismiss();
    }
}
