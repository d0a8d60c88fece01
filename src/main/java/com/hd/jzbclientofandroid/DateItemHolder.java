/*
 * Per-row view cache for the date list adapter, holding the date and content text views.
 */
package com.hd.jzbclientofandroid;

import android.widget.TextView;

class DateItemHolder
{
	TextView dateText;
	TextView contentText;
    final DateListAdapter outer;
    
    DateItemHolder(DateListAdapter outer)
    {
    	super();
    	this.outer = outer;
    }
}
