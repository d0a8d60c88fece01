/*
 * Requests one private message by id on a background thread, with setReaded set to true. It then
 * stores the RequestResult on the activity and sends an empty message 0 to the target's handler.
 */
package com.hd.jzbclientofandroid.view.privMsg;

import java.util.HashMap;
import java.util.Map;

import model.ImageUrls;
import service.RequestResult;
import service.UserSession;

class ContentLoadThread extends Thread {
    private PrivMsgContentActivity target;

    final PrivMsgContentActivity activity;

    public ContentLoadThread(PrivMsgContentActivity activity, PrivMsgContentActivity target) {
        this.activity = activity;
        this.target = target;
    }

    public void run() {
        ImageUrls request = new ImageUrls();
        Map<String, String> params = new HashMap<String, String>();
        params.put("cmd", "getPrivMsgById");
        // msgId was parsed from the intent in onCreate, before initViews starts this thread.
        params.put("id", activity.msgId+"");
        params.put("termType", "121");
        params.put("setReaded", "true");
        // loadSession makes sure UserSession.sessionId is filled before it is read on the next
        // line.
        activity.loadSession();
        params.put("sessionId", UserSession.sessionId);
        request.setParams(params);
        // response is written before the message is sent, because ContentHandler reads it without
        // checking for null.
        activity.response = new RequestResult(request);
        this.target.handler.sendEmptyMessage(0);
    }
}
