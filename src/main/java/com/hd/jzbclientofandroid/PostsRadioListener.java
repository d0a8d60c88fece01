/*
 * Switching the checked tab stores the button id as columnIndex, frees cached images, empties the
 * shown posts and loads posts again.
 */
package com.hd.jzbclientofandroid;

import android.widget.RadioGroup;

/** 监听器：帖子最新\精华切换 */
class PostsRadioListener implements RadioGroup.OnCheckedChangeListener {
	
	final PostsActivity activity ;
	
	PostsRadioListener(PostsActivity activity) {
		this.activity = activity ;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.columnIndex = checkedId;
		activity.imageLoader.clearMemoryCache();
		activity.clearPosts();
		activity.loadPosts();
	}
}
