/*
 * Fetches the home page's index data on a background thread. It stores the RequestResult on the
 * activity, then sends an empty message 0 to the target activity's refreshHandler.
 */
package com.hd.jzbclientofandroid.view.main;

import java.util.HashMap;
import java.util.Map;

import model.ImageUrls;
import service.RequestResult;
import service.UserSession;

class IndexPageThread extends Thread {

    final HomeActivity activity;

    public IndexPageThread(HomeActivity activity, HomeActivity target) {
        this.activity = activity;
        this.target = target;
    }

    private HomeActivity target;
    public void run() {
        ImageUrls request = new ImageUrls();
        Map<String, String> params = new HashMap<String, String>();
        params.put("cmd", "getIndexPageData");
        params.put("termType", "121");
        // loadSession runs first so that UserSession.sessionId is filled before it goes into the
        // parameters.
        activity.loadSession();
        params.put("sessionId", UserSession.sessionId);
        request.setParams(params);
        // indexPageResult is assigned before the message is sent, so the handler reading it sees
        // this request's result.
        activity.indexPageResult = new RequestResult(request);
        this.target.refreshHandler.sendEmptyMessage(0);
    }
}
