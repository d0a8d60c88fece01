/*
 * Opens the forgotten-password page named in AppState.htmlPageUrls with an ACTION_VIEW intent. It
 * calls loadClientConfig first, so the URL is read after that call.
 */
package com.hd.jzbclientofandroid;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import service.AppState;

class OpenWebsiteListener
  implements View.OnClickListener
{
  LoginActivity activity;
  
  OpenWebsiteListener(LoginActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    this.activity.loadClientConfig();
    Uri uri = Uri.parse(AppState.htmlPageUrls.forgetPswPage);
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    this.activity.startActivity(intent);
  }
}
