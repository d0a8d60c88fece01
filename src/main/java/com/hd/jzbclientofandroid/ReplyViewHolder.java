package com.hd.jzbclientofandroid;

import android.widget.TextView;

class ReplyViewHolder {
	
	final ReplyAdapter adapter ;
	
    /** 标题、作者、日期 */
    TextView titleView, authorView, dateView;

    ReplyViewHolder(ReplyAdapter adapter) {
    	this.adapter = adapter ;
    }
    
}
