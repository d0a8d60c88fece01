/*
 * Background thread that logs in again with the username and password saved in the name&password
 * preferences. It sends cmd proprietorLogin with the current UserSession.sessionId and stores the
 * reply in activity.loginResult. It then sends message 0 to the host's loginHandler.
 */
package com.hd.jzbclientofandroid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import model.ImageUrls;

import service.RequestResult;
import service.UserSession;

class AutoLoginThread extends Thread {
    final ArticlesActivity activity;
    private ArticlesActivity host;

    public AutoLoginThread(ArticlesActivity activity, ArticlesActivity host) {
        this.activity = activity;
        this.host = host;
    }

    public void run() {
        //获取登录名与密码
        SharedPreferences preferences = activity.getSharedPreferences("name&password", Context.MODE_PRIVATE);
        // Missing entries default to empty strings, and these are sent unchanged.
        String username = preferences.getString("username", "");
        String password = preferences.getString("password", "");

        //自动登陆
        ImageUrls request = new ImageUrls();
        Map params = new HashMap<>();
        params.put("cmd", "proprietorLogin");
        params.put("loginName", username);
        params.put("loginPsw", password);
        params.put("sessionId", UserSession.sessionId);
        request.setParams(params);
        activity.loginResult = new RequestResult(request);
        host.loginHandler.sendEmptyMessage(0);
    }
}
