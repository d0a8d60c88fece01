package com.hd.jzbclientofandroid.view.main;

/** 服务页轮播图适配器: the pages are ServiceActivity's bannerViews */
class BannerPagerAdapter extends BannerAdapter {

	BannerPagerAdapter(ServiceActivity activity) {
		super(activity.bannerViews);
	}
}
