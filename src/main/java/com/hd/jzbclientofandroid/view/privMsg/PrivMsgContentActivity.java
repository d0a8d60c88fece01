/*
 * Shows a single private message. onCreate reads the message id from the intent and sets up image
 * loading and the views, and initViews starts ContentLoadThread. That thread stores the server
 * reply in response and signals handler, a ContentHandler that parses the reply into message,
 * fills the title, send time and content views, and dismisses the progress dialog. Back, from the
 * key or from the return image, first opens the login screen when no AppConfig instance exists.
 */
package com.hd.jzbclientofandroid.view.privMsg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.hd.jzbclientofandroid.LoginActivity;
import com.hd.jzbclientofandroid.R;

import model.AppConfig;
import model.Vendor;
import service.ProgressHelper;
import service.RequestResult;
import service.UserSession;

public class PrivMsgContentActivity extends Activity {
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    int screenWidth;

    ImageView returnButton;

    private DisplayImageOptions	options;

    /**
     * The handler is created with the activity on the UI thread, so ContentHandler's callbacks run
     * there and may touch the views.
     */
    Handler handler = new ContentHandler(this);

    TextView titleText;
    TextView createTimeText;
    TextView contentText;
    ImageView headImage;
    Vendor message;
    int msgId;
    ProgressHelper progress;

    /**
     * ContentLoadThread writes this and ContentHandler reads it; the handler message orders the
     * two.
     */
    RequestResult response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.priv_msg_content_activity);
        // A missing or non-numeric msgId extra throws NumberFormatException from parseInt and ends
        // onCreate.
        msgId = Integer.parseInt(this.getIntent().getStringExtra("msgId"));
        screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
        // Images show ic_empty while loading, on failure and for an empty URI; they are cached in
        // memory and on disk and decoded as RGB_565.
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_empty).resetViewBeforeLoading(false)
                .cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565).preProcessor(null)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .build();
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        this.initViews();
    }

    public void initViews(){
        this.returnButton = (ImageView) findViewById(R.id.ac_return_txt);
        this.returnButton.setOnClickListener(new PrivMsgContentBackListener(this));
        titleText = (TextView) findViewById(R.id.ac_titel_txt);
        createTimeText = (TextView) findViewById(R.id.ac_create_time_txt);
        contentText = (TextView)findViewById(R.id.ac_content_txt);
        headImage = (ImageView)findViewById(R.id.ac_head_img);
        // The progress dialog must exist before the thread starts, because ContentHandler dismisses it for
        // every reply.
        try{
            // If creating the dialog throws, the thread is not started and the exception is
            // dropped.
            progress = new ProgressHelper(this);
            new ContentLoadThread(this, this).start();
        }catch(Exception e){}
    }

    /**
     * Called by ContentHandler on the UI thread with the parsed Vendor; a null message would throw
     * here.
     */
    public void showMessage(Vendor message){
        this.titleText.setText(message.getTitle());
        this.createTimeText.setText(message.getSendTime());
        this.contentText.setText(message.getContent());
    }

    /**
     * Fills UserSession.sessionId from the "sessionId" preferences file only while it is null,
     * using an empty string when nothing is stored; once set, later calls keep it.
     */
    public void loadSession(){
        if (UserSession.sessionId == null){
            SharedPreferences preferences = this.getSharedPreferences("sessionId", Context.MODE_MULTI_PROCESS);
            UserSession.sessionId = preferences.getString("sessionId", "");
        }
    }

    @Override
    public void onBackPressed() {
        // When AppConfig.instance is null, LoginActivity is started before the normal back
        // handling finishes this activity.
        if(AppConfig.instance==null){
            Intent intent =new Intent();
            intent.setClass(this, LoginActivity.class);
            this.startActivity(intent);
        }

        super.onBackPressed();
    }
}
