package com.hd.jzbclientofandroid.view.main;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** 首页轮播图适配器: the pages are HomeActivity's bannerViews */
class BannerAdapter extends PagerAdapter {

	// the list the activity built before setting this adapter
	final List views;

	BannerAdapter(HomeActivity activity) {
		this.views = activity.bannerViews;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = (View) views.get(position);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
