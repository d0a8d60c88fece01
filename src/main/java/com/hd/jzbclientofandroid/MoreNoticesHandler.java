/*
 * Handles a further page stored in activity.pageResult. On return code 0 it parses the article
 * list, appends it to the bulletin list and tells the adapter that the data changed. On code 1 it
 * shows the server's message in a centred toast, and any other code is ignored.
 */
package com.hd.jzbclientofandroid;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import org.json.JSONException;

import app.parse.InformationArticleParser;

class MoreNoticesHandler extends Handler
{
    CommunityBulletinActivity activity;

    MoreNoticesHandler(CommunityBulletinActivity activity)
    {
        this.activity = activity;
    }

    public void handleMessage(Message message)
    {
        if (this.activity.pageResult.getRetCode() == 0)
        {
            try
            {
                //如果是往后加，则只解析List部分
                this.activity.items = InformationArticleParser.parseDetailList(activity.pageResult.getRetObjs());
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
            //追加新条目
            this.activity.appendItems(this.activity.items);
            this.activity.adapter.notifyDataSetChanged();
        }
        else if (this.activity.pageResult.getRetCode() == 1)
        {
            Toast toast = Toast.makeText(this.activity.getApplicationContext(), this.activity.pageResult.getRetMsg(), Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }
}
