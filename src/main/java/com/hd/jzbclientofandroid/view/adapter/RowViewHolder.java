/*
 * Holds, for each row view, the ids of the text fields the adapter looks for, in order, and the
 * TextViews found for them in six reserved slots.
 */
package com.hd.jzbclientofandroid.view.adapter;

import android.widget.TextView;

import com.hd.jzbclientofandroid.R;

/**
 * this class help to handle views of a row
 */
public final class RowViewHolder {
	final JsonListAdapter adapter;
	public int[] fieldIds;
	public TextView[] fieldViews;

	public RowViewHolder(JsonListAdapter adapter) {
		this.adapter = adapter;
		this.fieldIds = new int[] { R.id.tv_adapter_row_field_1, R.id.tv_adapter_row_field_2 };
		this.fieldViews = new TextView[6];
	}

}
