/*
 * Handles the reply from MessageListThread on the UI thread, where the activity creates it. It
 * first ends the list's refresh and load-more animations. On return code 0 it appends the parsed
 * page of messages; on code 1 it shows the server's message in a centred toast.
 */
package com.hd.jzbclientofandroid.view.privMsg;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import app.parse.InformationArticleParser2;

import java.util.ArrayList;

import org.json.JSONException;

class MessageListHandler extends Handler {

    final PrivMsgsActivity activity;

    MessageListHandler(PrivMsgsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg){
        activity.listView.stopRefresh();
        activity.listView.stopLoadMore();
        if(this.activity.response.getRetCode() == 0){
            activity.pageCount = InformationArticleParser2.parseTotal(this.activity.response.getRetObjs());
            ArrayList messages =null;
            try {
                // A JSONException leaves messages null, so load-more is turned off and addMessages
                // adds nothing.
                messages = InformationArticleParser2.parseArticlePage(this.activity.response.getRetObjs());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A full page of 10, the pageSize that MessageListThread sends, keeps
            // pull-to-load-more on. A shorter page, for example 7 items, is the last one and turns
            // it off.
            if(messages!=null&&messages.size()>=10){
                activity.listView.setPullLoadEnable(true);
            }else{
                activity.listView.setPullLoadEnable(false);
            }
            activity.addMessages(messages);
        }else if(this.activity.response.getRetCode() ==1){
            Toast toast = Toast.makeText(this.activity.getApplicationContext(),this.activity.response.getRetMsg(), Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }
}
