/*
 * Loads the next page of private messages off the UI thread. It advances the activity's pageNum,
 * requests that page with a page size of 10, stores the RequestResult on the activity and signals
 * loadHandler.
 */
package com.hd.jzbclientofandroid.view.privMsg;

import java.util.HashMap;
import java.util.Map;

import model.ImageUrls;
import service.RequestResult;
import service.UserSession;

class MessageListThread extends Thread {

    final PrivMsgsActivity activity;

    MessageListThread(PrivMsgsActivity activity) {
        this.activity = activity;
    }

    public void run() {
        // pageNum is incremented before it is used, so starting from 0 the first request asks for
        // page 1; ReloadTask resets it to 0 for a fresh load.
        this.activity.pageNum++;
        ImageUrls request = new ImageUrls();
        Map<String, String> params = new HashMap<String, String>();
        params.put("cmd", "privMsgList");
        params.put("pageNum", this.activity.pageNum+"");
        params.put("pageSize", "10");
        params.put("termType", "121");
        this.activity.loadSession();
        params.put("sessionId", UserSession.sessionId);
        request.setParams(params);
        // response is written before the message is sent, because MessageListHandler reads it as
        // soon as the message arrives.
        this.activity.response = new RequestResult(request);
        this.activity.loadHandler.sendEmptyMessage(0);
    }
}
