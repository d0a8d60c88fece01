/*
 * Opens MerchantDetailActivity for a tapped merchant row, passing that row's id value as the
 * string extra merchantId.
 */
package com.hd.jzbclientofandroid;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.util.HashMap;

//商家详情click监听
class MerchantDetailClickListener implements OnItemClickListener{
	final MerchantsByTypeActivity activity;

    MerchantDetailClickListener(MerchantsByTypeActivity activity) {
        this.activity = activity;
    }
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Prints a fixed label followed by the row id to standard output.
		System.out.println("\u70b9\u51fb\u6709\u6548"+id);
		Intent intent=new Intent();
		intent.setClass(activity, MerchantDetailActivity.class);
		// The row id is used as the index into mapItems. With an adapter like MerchantListAdapter,
		// whose ids are positions, the third row gives id 2.
		intent.putExtra("merchantId", ((HashMap)activity.mapItems.get((int) id)).get("id")+"");
		activity.startActivity(intent);
	}

}
