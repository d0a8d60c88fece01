// A small stand-in for the PullToRefresh library, which no registry here serves: the pull-to-refresh listener.
package com.handmark.pulltorefresh.library;

public interface k {
	void a(PullToRefreshBase refreshView);
}
