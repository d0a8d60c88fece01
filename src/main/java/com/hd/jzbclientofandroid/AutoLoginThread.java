package com.hd.jzbclientofandroid;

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
        SharedPreferences sharedPreferences = activity.getSharedPreferences("name&password", 0);
        String username = sharedPreferences.getString("username", "");
        String password = sharedPreferences.getString("password", "");

        //自动登陆
        ImageUrls urlReq = new ImageUrls();
        Map params = new HashMap<>();
        params.put("cmd", "proprietorLogin");
        params.put("loginName", username);
        params.put("loginPsw", password);
        params.put("sessionId", UserSession.sessionId);
        urlReq.setParams(params);
        activity.loginResult = new RequestResult(urlReq);
        host.loginHandler.sendEmptyMessage(0);
    }
}
