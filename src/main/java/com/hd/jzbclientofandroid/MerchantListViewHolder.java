package com.hd.jzbclientofandroid;

import android.widget.ImageView;
import android.widget.TextView;

//merchant_resultviewholder
class MerchantListViewHolder {
	TextView nameView;
	TextView infoView;
	TextView detailView;
	ImageView iconView;
	ImageView flagView;
	final MerchantListAdapter adapter;

    MerchantListViewHolder(MerchantListAdapter adapter) {
        this.adapter = adapter;
    }
}
