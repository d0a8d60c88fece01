package com.hd.jzbclientofandroid.view.main;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** 轮播图适配器: the pages are an activity's bannerViews (HomeActivity's here, ServiceActivity's in BannerPagerAdapter) */
class BannerAdapter extends PagerAdapter {

	// the list the activity built before setting this adapter
	final List views;

	BannerAdapter(HomeActivity activity) {
		this(activity.bannerViews);
	}

	BannerAdapter(List views) {
		this.views = views;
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
