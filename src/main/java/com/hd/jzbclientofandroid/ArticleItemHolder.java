/*
 * Per-row view cache for the article list adapter, holding the thumbnail and title views that are
 * found once when a row is inflated.
 */
package com.hd.jzbclientofandroid;

import android.widget.ImageView;
import android.widget.TextView;

class ArticleItemHolder
{
	ImageView thumb;
    TextView titleText;
    final ArticleListAdapter outer;
    
    ArticleItemHolder(ArticleListAdapter outer)
    {
    	super();
    	this.outer = outer;
    }
}
