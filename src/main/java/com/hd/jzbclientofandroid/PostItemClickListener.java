/*
 * Opens PostContentActivity for the tapped post, passing the post's id as a string extra.
 */
package com.hd.jzbclientofandroid;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.util.HashMap;

class PostItemClickListener implements OnItemClickListener
{
	final PostsActivity activity;
	PostItemClickListener(PostsActivity activity)
	{
		this.activity=activity;
	}

		public void onItemClick(AdapterView<?> parent,View view,int position,long id)
		{
			// The row id is used as the index into postData; PostListAdapter returns the position
			// as id, so row 3 reads postData.get(3).
			int pos = (int)id;
			
			Intent intent = new Intent();
			intent.setClass(activity,com.hd.jzbclientofandroid.PostContentActivity.class);
			
			HashMap<String,Object> data = (HashMap<String,Object>)activity.postData.get(pos);
			// String concatenation turns a missing id into the text null instead of throwing.
			String  postId = data.get("id")+"";
			intent.putExtra("postId", postId);
			activity.startActivity(intent);
		}
}
