/*
 * Holds the three text views of one reply row, so ReplyAdapter can refill a recycled row without
 * looking them up again.
 */
package com.hd.jzbclientofandroid;

import android.widget.TextView;

class ReplyViewHolder {
	
	final ReplyAdapter adapter ;
	
    /** 内容、作者、日期 */
    TextView contentView, authorView, dateView;

    ReplyViewHolder(ReplyAdapter adapter) {
    	this.adapter = adapter ;
    }
    
}
