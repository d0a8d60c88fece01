/*
 * Switches MainActivity's tabHost to the tab whose tag matches the checked bottom radio button.
 * The tag strings must equal the ones used when the tabs were added.
 */
package com.hd.jzbclientofandroid.view.main;

import android.widget.RadioGroup;

import com.hd.jzbclientofandroid.R;

/**
 * 底部界面切换
 * @see RadioGroup.OnCheckedChangeListener
 */
class TabCheckListener implements
		RadioGroup.OnCheckedChangeListener {
	
	final MainActivity activity;

	TabCheckListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Only the five ids below act; any other checked id, including -1 after a cleared check,
		// leaves the current tab unchanged.
		switch (checkedId) {
		case R.id.radio_button0://首页
			activity.tabHost.setCurrentTabByTag("首页");
			break;
		case R.id.radio_button1://物业服务
			activity.tabHost.setCurrentTabByTag("物业服务");
			break;
		case R.id.radio_button2://生活服务
			activity.tabHost.setCurrentTabByTag("生活服务");
			break;
		case R.id.radio_button3://社区广场
			activity.tabHost.setCurrentTabByTag("社区广场");
			break;
		case R.id.radio_button4://在线商城
			activity.tabHost.setCurrentTabByTag("在线商城");
			break;
		}
	}
}
