/*
 * On click, opens WebActivity with a map page URL built from the merchant's coordinate and shop
 * name. When getShopCoordinate returns null, it instead shows a toast saying the merchant has no
 * navigation information.
 */
package com.hd.jzbclientofandroid;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import model.Event;

class NavigateMerchantListener implements View.OnClickListener
{
  MerchantDetailActivity activity;
  final Event merchant;
  
  NavigateMerchantListener(MerchantDetailActivity activity, Event merchant)
  {
    this.activity = activity;
    this.merchant = merchant;
  }
  
  public void onClick(View view)
  {
    if (this.merchant.getShopCoordinate() == null)
    {
      Toast toast = Toast.makeText(this.activity.getApplicationContext(), "对不起，该商户暂无导航信息", Toast.LENGTH_LONG);
      toast.setGravity(Gravity.CENTER, 0, 0);
      toast.show();
    }
    else
    {
      // Uri.encode leaves commas unescaped in the coordinate, so a pair such as 30.1,120.2 passes
      // through unchanged. The shop name is fully encoded and used for both name and dev.
      StringBuilder urlBuilder = new StringBuilder("http://mo.amap.com?q=").append(Uri.encode(this.merchant.getShopCoordinate(), ",")).append("&name=").append(Uri.encode(this.merchant.getShopName())).append("&dev=").append(Uri.encode(this.merchant.getShopName()));
      Intent intent = new Intent();
      intent.setClass(this.activity, WebActivity.class);
      intent.putExtra("url", urlBuilder.toString());
      this.activity.startActivity(intent);
    }
  }
}
