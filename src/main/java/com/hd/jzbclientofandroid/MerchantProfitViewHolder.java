/*
 * Keeps the name and value TextViews of one profit row so MerchantProfitAdapter can reuse them.
 */
package com.hd.jzbclientofandroid;

import android.widget.TextView;

class MerchantProfitViewHolder {
    final MerchantProfitAdapter adapter;

    MerchantProfitViewHolder(MerchantProfitAdapter adapter) {
        this.adapter = adapter;
    }

    TextView nameView;
    TextView valueView;
}
