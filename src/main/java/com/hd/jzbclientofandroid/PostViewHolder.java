/*
 * Holds the five views of one post row so PostListAdapter can refill a recycled row without
 * looking them up again.
 */
package com.hd.jzbclientofandroid;

import android.widget.ImageView;
import android.widget.TextView;

class PostViewHolder{
	final PostListAdapter adapter;
	ImageView icon;
	TextView title;
	TextView subtitle;
	TextView viewCount;
	TextView replyCount;
	PostViewHolder(PostListAdapter adapter){
		this.adapter=adapter;
	}
}
