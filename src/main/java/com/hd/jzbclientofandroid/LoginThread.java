/*
 * Background thread that sends the typed login name and password, together with cmd
 * proprietorLogin and the current session id. It stores the reply in activity.requestResult and
 * then sends message 0 to the host's loginHandler. Because the field is set before the message is
 * sent, the handler reads this attempt's result.
 */
package com.hd.jzbclientofandroid;

import java.util.HashMap;
import java.util.Map;

import model.ImageUrls;

import service.RequestResult;
import service.UserSession;

class LoginThread extends Thread {
    final LoginActivity activity;
    private LoginActivity host;

    public LoginThread(LoginActivity activity, LoginActivity host) {
        this.activity = activity;
        this.host = host;
    }

    public void run() {
        ImageUrls request = new ImageUrls();
        Map params = new HashMap<>();
        params.put("cmd", "proprietorLogin");
        params.put("loginName", activity.usernameInput.getText().toString());
        params.put("loginPsw", activity.passwordInput.getText().toString());
        params.put("sessionId", UserSession.sessionId);
        request.setParams(params);
        activity.requestResult = new RequestResult(request);
        host.loginHandler.sendEmptyMessage(0);
    }
}
