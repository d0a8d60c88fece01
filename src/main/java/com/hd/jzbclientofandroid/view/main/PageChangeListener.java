package com.hd.jzbclientofandroid.view.main;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;

import com.hd.jzbclientofandroid.R;

/**
 * Keeps the banner dot indicator in step with the selected ViewPager page.
 */
class PageChangeListener implements OnPageChangeListener {

    final HomeActivity activity;

    PageChangeListener(HomeActivity activity) {
        this.activity = activity;
        // Page 0's dot is treated as the focused one until the first selection.
        this.currentPage = 0;
    }

    private int currentPage;

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The previous dot is reset before the new one is focused. dotViews must have an entry
        // for every page index.
        activity.bannerIndex = position;
        ((View) this.activity.dotViews.get(this.currentPage)).setBackgroundResource(R.drawable.dot_normal);
        ((View) this.activity.dotViews.get(position)).setBackgroundResource(R.drawable.dot_focused);
        this.currentPage = position;
    }
}
