/*
 * Caches the time and title text views of one message row; MessageListAdapter stores it as the
 * row's tag.
 */
package com.hd.jzbclientofandroid.view.privMsg;

import android.widget.TextView;

class MessageHolder {

    final MessageListAdapter adapter;

    MessageHolder(MessageListAdapter adapter) {
        this.adapter = adapter;
    }

    TextView timeText;
    TextView titleText;
}
