/*
 * Switches the type tab, taking the clicked view's id as the tab index. Every tab indicator is
 * resized to an equal share of the screen width and 50 dp in height. An unflagged clicked tab gets
 * a bottom margin and becomes the selected index and title. The list is then cleared and reloaded.
 * Every other tab is unflagged and its margin reset.
 */
package com.hd.jzbclientofandroid;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import service.AppUtils;

//标签点击监听
class TypeTabClickListener implements OnClickListener{
	final MerchantsByTypeActivity activity;

    TypeTabClickListener(MerchantsByTypeActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		
		int len = activity.selectedFlags.length;
		for (int i = 0; i < len; i++) {
			// For example, a 1080 px screen with 4 tabs gives 270 px per indicator; integer
			// division drops any remainder.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					activity.screenWidth / activity.selectedFlags.length, 
					AppUtils.dpToPx(
							activity, 50));
			// View ids must equal the tab indexes 0 to n-1. A clicked tab whose flag is already
			// true falls into the empty last branch and is left unchanged.
			if (i == v.getId() && !activity.selectedFlags[i]) {
				params.setMargins(0, 0, 0, 20);
				((ImageView) activity.imageViews.get(i)).setLayoutParams(params);
				//将选中index赋值
				activity.selectedIndex = i;
				//将tabName赋值
				activity.title = activity.typeTitles[activity.selectedIndex];
				activity.titleText.setText(activity.title);
				//清理图片缓存
				activity.imageLoader.clearMemoryCache();
				// The image cache is cleared before the list is emptied and reloaded for the new
				// type.
				activity.clearItems();
				//加载数据
				activity.loadData();
				//adapter通知数据更新
				activity.listAdapter.notifyDataSetInvalidated();
				
				//页面加载动画结束
				activity.finishRefresh();
				
			} else if(i != v.getId()) {
				// Non-clicked tabs lose their flag and return to a zero margin.
				activity.selectedFlags[i] = false;
				params.setMargins(0, 0, 0, 0);
				((ImageView) activity.imageViews.get(i)).setLayoutParams(params);
			} else if(i == v.getId()&&activity.selectedFlags[i]){
			}
			
		}
	}

}
