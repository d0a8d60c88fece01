package com.hd.jzbclientofandroid;

import android.widget.ImageView;
import android.widget.TextView;

//类目viewholder
class MerchantTypeViewHolder {
	TextView titleView;
	TextView subtitleView;
	TextView extraView;
	TextView badgeView;
	ImageView icon;
	final MerchantTypeAdapter adapter;

    MerchantTypeViewHolder(MerchantTypeAdapter adapter) {
        this.adapter = adapter;
    }
}
