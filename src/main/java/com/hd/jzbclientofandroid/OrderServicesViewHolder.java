/*
 * Holds the date and content TextViews for one order row, so they are looked up only once per
 * inflated view.
 */
package com.hd.jzbclientofandroid;

import android.widget.TextView;

class OrderServicesViewHolder {

	TextView dateView;

	TextView contentView;

	final OrderServicesAdapter adapter;

	OrderServicesViewHolder(final OrderServicesAdapter adapter) {
		this.adapter = adapter;
	}
}
