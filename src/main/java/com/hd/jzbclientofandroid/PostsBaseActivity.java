/*
 * Shared base for PostsActivity and PostContentActivity. It holds the result and progress fields
 * for page loading and login, the ImageLoader singleton with its display options, and the back-key
 * handling. Both subclasses call initImageLoader in onCreate and implement relogin, which
 * onKeyDown calls when the user is not logged in.
 */
package com.hd.jzbclientofandroid;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.KeyEvent;

import com.hd.jzbclientofandroid.view.XListView;
import com.hd.jzbclientofandroid.view.XListViewListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.text.SimpleDateFormat;
import java.util.Date;

import service.ProgressHelper;
import service.RequestResult;
import service.UserSession;

/**
 * 帖子列表和帖子内容共用的部分：加载器、图片显示配置、会话id、列表加载完毕、返回键（未登录时先重新登录）
 */
abstract class PostsBaseActivity extends Activity implements XListViewListener {

	RequestResult pageResult;
	ProgressHelper pageProgress;
	RequestResult loginResult;
	ProgressHelper loginProgress;
	ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions imageOptions;

	// 图片显示配置
	final void initImageLoader() {
		// The ic_empty placeholder is shown while loading, on failure and for an empty URI. Images
		// are cached in memory and on disk and decoded as RGB_565, which uses 2 bytes per pixel
		// instead of 4.
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_empty)
				.showImageOnFail(R.drawable.ic_empty)
				.resetViewBeforeLoading(false)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.showImageForEmptyUri(R.drawable.ic_empty).build();
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
	}

	// 未登录时按返回键：重新加载配置并登录
	abstract void relogin();

	/**
	 * This ends both the refresh and the load-more state and stores the current time, which
	 * appears in the header on the next pull.
	 */
	final void onLoadDone(XListView list) {
		list.stopRefresh();
		list.stopLoadMore();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd    HH:mm:ss");
		list.setRefreshTime(format.format(new Date()));
	}

	public void loadSessionId() {
		if (UserSession.sessionId == null) {
			SharedPreferences shares = getSharedPreferences("sessionId", MODE_MULTI_PROCESS);
			UserSession.sessionId = shares.getString("sessionId", "");
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// If isLogined is missing or false, relogin runs and the screen stays open. Back is
			// consumed in both cases.
			if (getSharedPreferences("isLogined", MODE_MULTI_PROCESS).getBoolean("isLogined", false)) {
				finish();
			} else {
				relogin();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
