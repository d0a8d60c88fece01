/*
 * Reply screen for one post: it shows the post name from the intent, takes the reply text and
 * offers back, cancel and save actions. The post id must arrive as a numeric string extra, and the
 * save listener and the result handler both receive this activity.
 */
package com.hd.jzbclientofandroid;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import service.ProgressHelper;
import service.RequestResult;
import service.UserSession;

public class ReplyActivity extends Activity
{
	ImageView returnImage;
	TextView nameText,cancelText,saveText;
	EditText contentEdit;
	
	ProgressHelper replyProgress;
	RequestResult replyResult;
	int postId;
	Handler handler = new ReplyResultHandler(this);
	
	public void initViews()
	{
		returnImage = (ImageView) findViewById(R.id.ra_return_txt);
		returnImage.setOnClickListener(new BackClickListener2(this));
		cancelText = (TextView) findViewById(R.id.ra_cancel_txt);
		cancelText.setOnClickListener(new CloseClickListener2(this));
		nameText = (TextView) findViewById(R.id.ra_name_txt);
		nameText.setText(getIntent().getStringExtra("postName"));
		contentEdit = (EditText) findViewById(R.id.ra_content_edit);
		saveText = (TextView) findViewById(R.id.ra_save_txt);
		saveText.setOnClickListener(new ReplySubmitListener(this));
	}
		
	/**
	 * Fills the shared session id from preferences only while it is null; a missing entry becomes
	 * an empty string.
	 */
	public void loadSessionId()
	{
		if(UserSession.sessionId==null)
		{
			@SuppressWarnings("deprecation")
			SharedPreferences settings = getSharedPreferences("sessionId",  android.content.Context.MODE_MULTI_PROCESS);
			UserSession.sessionId = settings.getString("sessionId", "");
		}
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reply_activity);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // A missing or non-numeric postId extra throws here, before any view is bound.
        postId = Integer.parseInt((getIntent().getStringExtra("postId")));
        initViews();
    }

}
