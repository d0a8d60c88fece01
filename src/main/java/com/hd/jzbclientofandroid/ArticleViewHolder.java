/*
 * Holds the date and content TextViews of one article row so that ArticleListAdapter2 can reuse
 * them.
 */
package com.hd.jzbclientofandroid;

import android.widget.TextView;

class ArticleViewHolder {
    final ArticleListAdapter2 adapter;

    ArticleViewHolder(ArticleListAdapter2 adapter) {
        this.adapter = adapter;
    }

    TextView dateView;
    TextView contentView;
}
