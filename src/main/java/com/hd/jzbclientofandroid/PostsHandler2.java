/*
 * Handles a loaded first page of posts. On code 0 it parses pageResult into postList and passes it
 * to fillPosts; on code 1 it toasts the server message. Any other code does nothing.
 */
package com.hd.jzbclientofandroid;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import org.json.JSONException;

import app.parse.PostParser;

class PostsHandler2 extends Handler
{
	final PostsActivity activity;
	PostsHandler2(PostsActivity activity)
	{
		this.activity=activity;
	}

		public void handleMessage(Message msg)
		{
			if(activity.pageResult.getRetCode() == 0)
			{					
				try
				{
					// If parsing throws, postList keeps its previous value and fillPosts still
					// runs with it.
					activity.postList = PostParser.parsePostPage(activity.pageResult.getRetObjs());
				}
				catch(JSONException e)
				{
					e.printStackTrace();
				}
				activity.fillPosts(activity.postList);
				
			}
			else if(activity.pageResult.getRetCode() == 1)
			{
				CharSequence sequence = activity.pageResult.getRetMsg();
				Toast toast = Toast.makeText(activity.getApplicationContext(),sequence,Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}			
		}
}
