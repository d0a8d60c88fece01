package com.hd.jzbclientofandroid.view;

/**
 * Callbacks of XListView: a pull down at the top asks for a refresh, the load-more footer for the next page.
 */
public interface XListViewListener {
	void onRefresh();

	void onLoadMore();
}
