/*
 * Starts MoreMerchantsThread for the next page while the adapter holds fewer rows than totalCount.
 * It then refreshes the list, ends the refresh and turns off pull-to-load once the count reaches
 * totalCount.
 */
package com.hd.jzbclientofandroid;

//listview下一页数据获取回调
class LoadMoreRunnable2 implements Runnable {
	final MerchantsByTypeActivity activity;

    LoadMoreRunnable2(MerchantsByTypeActivity activity) {
        this.activity = activity;
    }
	public void run() {

			if(activity.listAdapter != null) {
				// For example, 20 rows shown of 35 starts a fetch, while 35 of 35 does not.
				if(activity.listAdapter.getCount() < activity.totalCount){
					//获取下一页数据
					try{
		        		//建立线程
		               new MoreMerchantsThread(activity,activity).start(); //产生并激活线程  

	        		}catch(Exception e){
	        		}   				
				}

			}

		// 要做完刷新操作后，把State重置
		activity.listAdapter.notifyDataSetChanged();
		activity.finishRefresh();
		
		//若没有更多数据，关闭加载功能
		if(activity.listAdapter.getCount()>=activity.totalCount){
			activity.listView.setPullLoadEnable(false);
		}

	}

}
