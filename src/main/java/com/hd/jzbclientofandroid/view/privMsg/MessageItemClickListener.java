/*
 * Handles a tap on a message row. It marks the row read in the activity's list so that it redraws
 * in grey, then opens PrivMsgContentActivity with the message id as a string extra.
 */
package com.hd.jzbclientofandroid.view.privMsg;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

class MessageItemClickListener implements AdapterView.OnItemClickListener {

    final PrivMsgsActivity activity;

    MessageItemClickListener(PrivMsgsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view,int position, long id) {
        // the list view's header row shifts positions by one
        int adjPosition = position-1;
        // Positions whose adjusted index falls outside the list, such as position 0 or positions
        // past the last message, return without marking or opening anything.
        if(adjPosition>=0&&adjPosition< activity.messages.size()){
            ((HashMap)activity.messages.get(adjPosition)).put("isReaded", true);
            activity.adapter.notifyDataSetChanged();
        } else return;
        Intent intent =new Intent();
        intent.setClass(activity, PrivMsgContentActivity.class);
        System.out.println("intent url = ["+intent.toUri(Intent.URI_INTENT_SCHEME)+"]");
        // The id is made into text with "" + because PrivMsgContentActivity reads it with
        // getStringExtra and parses it as an int.
        intent.putExtra("msgId", ""+((HashMap)activity.messages.get((int)id)).get("id"));
        activity.startActivity(intent);
    }
}
