package com.hd.jzbclientofandroid;

import java.util.HashMap;
import java.util.Map;

import model.ImageUrls;

import org.json.simple.parser.JSONParser;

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
        JSONParser jsonParser = new JSONParser();
        ImageUrls urlReq = new ImageUrls();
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
        urlReq.setParams(params);
        activity.pageResult = new RequestResult(urlReq);
        host.refreshHandler.sendEmptyMessage(0);
    }
}
