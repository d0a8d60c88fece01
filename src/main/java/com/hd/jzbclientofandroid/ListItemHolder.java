/*
 * Per-row view cache for ArticleListAdapter3 rows, holding the thumbnail, title, intro, view count
 * and time views.
 */
package com.hd.jzbclientofandroid;

import android.widget.ImageView;
import android.widget.TextView;

class ListItemHolder
{
	ImageView thumb;
    TextView titleText;
    TextView introText;
    TextView viewCountText;
    TextView timeText;
    final ArticleListAdapter3 outer;
    
    ListItemHolder(ArticleListAdapter3 outer)
    {
    	super();
    	this.outer = outer;
    }
}
