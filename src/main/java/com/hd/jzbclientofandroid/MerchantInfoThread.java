/*
 * Background thread that requests one merchant's details with cmd getMerchantInfo, sending
 * activity.merchantId as a string, termType 121 and the session id. The reply is stored in
 * activity.merchantResult before message 0 is sent to host.handler, so the handler reads this
 * request's result.
 */
package com.hd.jzbclientofandroid;

import java.util.HashMap;
import java.util.Map;

import model.ImageUrls;

import service.RequestResult;
import service.UserSession;

/**
 * 获取商户详情
 */
class MerchantInfoThread extends Thread {
    final MerchantDetailActivity activity;
    private MerchantDetailActivity host;

    public MerchantInfoThread(MerchantDetailActivity activity, MerchantDetailActivity host) {
        this.activity = activity;
        this.host = host;
    }

    public void run() {
        ImageUrls request = new ImageUrls();
        Map params = new HashMap<>();
        params.put("cmd", "getMerchantInfo");
        params.put("id", activity.merchantId + "");
        params.put("termType", "121");
        activity.loadSessionId();
        params.put("sessionId", UserSession.sessionId);
        request.setParams(params);
        activity.merchantResult = new RequestResult(request);
        host.handler.sendEmptyMessage(0);
    }
}
