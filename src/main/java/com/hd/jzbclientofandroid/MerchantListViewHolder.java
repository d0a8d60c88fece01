/*
 * Holds the five child views of one merchant row, so MerchantListAdapter can refill a recycled row
 * without looking them up again.
 */
package com.hd.jzbclientofandroid;

import android.widget.ImageView;
import android.widget.TextView;

//merchant_resultviewholder
class MerchantListViewHolder {
	TextView nameView;
	TextView phoneView;
	TextView addressView;
	ImageView iconView;
	ImageView savedStateView;
	final MerchantListAdapter adapter;

    MerchantListViewHolder(MerchantListAdapter adapter) {
        this.adapter = adapter;
    }
}
