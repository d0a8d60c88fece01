/*
 * Opens MerchantsByTypeActivity for a tapped category row. The row's type, title and index are
 * passed as the string extras category, title and number.
 */
package com.hd.jzbclientofandroid;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

//类目条目监听
class MerchantItemClickListener implements AdapterView.OnItemClickListener{
	final MerchantsActivity activity;

    MerchantItemClickListener(MerchantsActivity activity) {
        this.activity = activity;
    }
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.setClass(activity, MerchantsByTypeActivity.class);
		// The long id is converted to int through its decimal text. MerchantTypeAdapter ids equal
		// positions, so this indexes typeItems directly.
		int key = Integer.parseInt(id + "");
		intent.putExtra("category", ((HashMap)activity.typeItems.get(key)).get("type").toString());
		intent.putExtra("title", ((HashMap)activity.typeItems.get(key)).get("title").toString());
		intent.putExtra("number", key + "");
		activity.startActivity(intent);
	}

}
