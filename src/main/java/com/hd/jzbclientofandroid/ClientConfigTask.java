/*
 * AsyncTask that fetches the client configuration and, on success, starts the automatic login.
 * onPreExecute creates host.loginProgress. doInBackground sends getClientConfig, saves
 * UserSession.sessionId to the sessionId preferences, and on return code 0 stores and applies the
 * config string. onPostExecute then starts AutoLoginThread on code 0; on any other code it
 * dismisses the progress and finishes the host.
 */
package com.hd.jzbclientofandroid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.util.HashMap;
import java.util.Map;

import app.parse.ClientConfigParser;
import model.ImageUrls;
import service.ProgressHelper;
import service.RequestResult;
import service.UserSession;

class ClientConfigTask extends AsyncTask<Void, Integer, Integer> {
    final ArticlesActivity host;

    ClientConfigTask(ArticlesActivity activity) {
        host = activity;
    }

    protected Integer fetchClientConfig(Void... params) {
        try {
            ImageUrls request = new ImageUrls();
            Map postParams = new HashMap();
            postParams.put("cmd", "getClientConfig");
            postParams.put("termType", "121");
            request.setParams(postParams);
            // The reply goes into host.loginResult, the same field that AutoLoginThread later
            // overwrites with the login reply.
            host.loginResult = new RequestResult(request);
            // The session id is saved whatever the return code turns out to be.
            SharedPreferences preferences = host.getSharedPreferences("sessionId", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("sessionId", UserSession.sessionId);
            editor.commit();
            if (host.loginResult.getRetCode() == 0) {
                SharedPreferences configPreferences = host.getSharedPreferences("clientConfigService", Context.MODE_PRIVATE);
                SharedPreferences.Editor configEditor = configPreferences.edit();
                configEditor.putString("clientConfig", host.loginResult.getRetObjs());
                configEditor.commit();
                ClientConfigParser.apply(host.loginResult.getRetObjs());
                return 0;
            } else
                return 1;
        } catch (Exception e) {
            // Any exception, for example from the request or from the parser, is reported as
            // failure code 1.
            return 1;
        }
    }

    protected void onConfigFetched(Integer code) {
        if (code == 0) {
            try {
                new AutoLoginThread(host, host).start();
            } catch (Exception e) {
            }
        } else {
            // On failure the progress is dismissed here; on success it is left showing while the
            // login thread runs.
            host.loginProgress.dismiss();
            host.finish();
        }
        super.onPostExecute(code);
    }

    @Override
    protected Integer doInBackground(Void... params) {
        return fetchClientConfig(params);
    }

    @Override
    protected void onPostExecute(Integer integer) {
        onConfigFetched(integer);
    }

    @Override
    protected void onPreExecute() {
        host.loginProgress = new ProgressHelper(host);
        super.onPreExecute();
    }
}
