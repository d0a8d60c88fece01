/*
 * Stores the id of the checked radio button as the posting screen's columnIndex, which
 * PostingThread later uses as a position in its columns list.
 */
package com.hd.jzbclientofandroid;

import android.widget.RadioGroup;

/**
 * 发表贴子的RadioGroup监听器，用于选择贴子的所属模块
 */
class PostingTypeListener implements RadioGroup.OnCheckedChangeListener {

	final PostingActivity activity ;
	
	PostingTypeListener(PostingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.columnIndex = checkedId;
	}
}
