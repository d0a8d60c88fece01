/*
 * Background thread that requests page 1 of articles for CommunityBulletinActivity, with page size
 * 10 and the category unless it is All. The reply is stored in activity.pageResult before message
 * 0 goes to the host's refreshHandler. Unlike NextPageThread, it leaves pageIndex unchanged.
 */
package com.hd.jzbclientofandroid;

import java.util.HashMap;
import java.util.Map;

import model.ImageUrls;


import service.RequestResult;
import service.UserSession;

class FirstPageThread extends Thread {
    final CommunityBulletinActivity activity;
    private CommunityBulletinActivity host;

    public FirstPageThread(CommunityBulletinActivity activity, CommunityBulletinActivity host) {
        this.activity = activity;
        this.host = host;
    }

    public void run() {
        ImageUrls request = new ImageUrls();
        Map params = new HashMap<>();
        params.put("cmd", "getArticles");
        if (!"All".equals(activity.category)) {
            params.put("category", activity.category);
        }
        params.put("pageNum", "1");
        params.put("pageSize", "10");
        params.put("termType", "121");
        activity.loadSessionId();
        params.put("sessionId", UserSession.sessionId);
        request.setParams(params);
        activity.pageResult = new RequestResult(request);
        host.refreshHandler.sendEmptyMessage(0);
    }
}
