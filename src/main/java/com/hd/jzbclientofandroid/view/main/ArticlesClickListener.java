/*
 * Opens ArticlesActivity when the attached view is clicked, passing a fixed category, a matching
 * title and template "1" as intent extras.
 */
package com.hd.jzbclientofandroid.view.main;

import android.content.Intent;
import android.view.View;

import com.hd.jzbclientofandroid.ArticlesActivity;

class ArticlesClickListener implements View.OnClickListener{

    final HomeActivity activity;

    ArticlesClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, ArticlesActivity.class);
        // Category and title carry the same text, so the opened screen shows the category name as
        // its heading.
        intent.putExtra("category", "物业服务展示");
        intent.putExtra("title", "物业服务展示");
        intent.putExtra("template", "1");
        activity.startActivity(intent);
    }
}
