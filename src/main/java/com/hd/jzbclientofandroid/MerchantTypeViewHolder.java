/*
 * Holds the five child views of one category row, so MerchantTypeAdapter can refill a recycled row
 * without looking them up again.
 */
package com.hd.jzbclientofandroid;

import android.widget.ImageView;
import android.widget.TextView;

//类目viewholder
class MerchantTypeViewHolder {
	TextView countView;
	TextView typeView;
	TextView firstMerchantView;
	TextView secondMerchantView;
	ImageView icon;
	final MerchantTypeAdapter adapter;

    MerchantTypeViewHolder(MerchantTypeAdapter adapter) {
        this.adapter = adapter;
    }
}
