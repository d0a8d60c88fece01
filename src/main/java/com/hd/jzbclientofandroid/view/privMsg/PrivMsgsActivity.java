/*
 * Lists the user's private messages in a paged pull-to-refresh list. Each load runs on a
 * MessageListThread, which bumps pageNum and stores the reply in response. MessageListHandler then
 * passes the page's Vendor objects to addMessages, which turns them into HashMap rows in messages
 * for MessageListAdapter to show. A pull-down waits two seconds, then resets paging and reloads
 * from page 1; load-more fetches the next page.
 */
package com.hd.jzbclientofandroid.view.privMsg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.hd.jzbclientofandroid.CommunityBulletinActivity;
import com.hd.jzbclientofandroid.LoginActivity;
import com.hd.jzbclientofandroid.R;
import com.hd.jzbclientofandroid.view.XListView;
import com.hd.jzbclientofandroid.view.XListViewListener;

import java.util.ArrayList;
import java.util.HashMap;

import model.AppConfig;
import model.Vendor;
import service.RequestResult;
import service.UserSession;

public class PrivMsgsActivity extends Activity implements XListViewListener {

    ImageView backButton;
    TextView titleText;

    private static final String TAG = CommunityBulletinActivity.class.getSimpleName();
    private Handler uiHandler;
    /**
     * Holds the last page requested. It is 0 before any load, so the first request asks for page
     * 1.
     */
    int pageNum = 0;
    int pageCount;
    /**
     * The row maps are shared by reference with MessageListAdapter and edited in place by
     * MessageItemClickListener. They change only on the UI thread: addMessages runs from the
     * handler, and clearMessages from ReloadTask through uiHandler.
     */
    ArrayList messages = new ArrayList();
    MessageListAdapter adapter;
    XListView listView;
    RequestResult response;
    /**
     * Created with the activity on the UI thread, so MessageListHandler may update the list
     * directly.
     */
    Handler loadHandler = new MessageListHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.priv_msgs_activity);
        initViews();
        startLoad();
    }

    final void startLoad(){
        try{
            // Each call starts a new MessageListThread, and any exception from starting it is
            // dropped.
            new MessageListThread(this).start();
        }catch(Exception e){}
    }

    final void clearMessages(){
        if(messages.size()>0){
            messages.removeAll(messages);
            messages.clear();
        }
    }

    public void initViews(){
        uiHandler = new Handler();
        listView = (XListView) findViewById(R.id.a_xListView);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        this.titleText = (TextView)findViewById(R.id.a_title_txt);
        this.titleText.setText("个人消息");
        this.backButton = (ImageView)findViewById(R.id.a_return_txt);
        this.backButton.setOnClickListener(new PrivMsgsBackListener(this));
        // The key order must match MessageListAdapter (time, title, read flag), and addMessages
        // builds rows under these same keys.
        adapter = new MessageListAdapter(this, this, messages,R.layout.my_list_style_three,
                new String[] {"ml_three_time_txt", "ml_three_titel_txt", "isReaded"},
                new int[] { R.id.ml_three_time_txt, R.id.ml_three_titel_txt});
        listView.setAdapter(adapter);
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(new MessageItemClickListener(this));
    }

    @Override
    public void onRefresh() {
        // The reload runs two seconds later on uiHandler, which initViews creates on the UI
        // thread.
        uiHandler.postDelayed(new ReloadTask(this), 2000);
    }

    /**
     * The parameter shadows the field, so rows go into this.messages, the list the adapter shows.
     * A null page adds nothing and skips the notify.
     */
    public void addMessages(ArrayList messages){
        if(messages!=null){
            for(int i=0; i< messages.size(); i++){
                HashMap item = new HashMap();
                // A null read time marks the row unread, which the adapter draws in red.
                boolean isReaded = ((Vendor)messages.get(i)).getReadTime()!=null;
                item.put("isReaded", isReaded);
                item.put("ml_three_time_txt", ((Vendor)messages.get(i)).getSendTime());
                item.put("ml_three_titel_txt", ((Vendor)messages.get(i)).getTitle());
                item.put("id", ((Vendor)messages.get(i)).getId());
                this.messages.add(item);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMore() {
        startLoad();
    }

    /**
     * Fills UserSession.sessionId from the "sessionId" preferences file only while it is null,
     * defaulting to an empty string.
     */
    public void loadSession(){
        if (UserSession.sessionId == null){
            SharedPreferences preferences = this.getSharedPreferences("sessionId", Context.MODE_PRIVATE);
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
