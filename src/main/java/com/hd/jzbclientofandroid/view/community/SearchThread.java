package com.hd.jzbclientofandroid.view.community;

import service.ApiClient;

class SearchThread extends Thread {
	final ActivityChooseCommunity owner;

	SearchThread(ActivityChooseCommunity owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		String keywords = this.owner.keywordInput.getText().toString().trim();
		this.owner.searchResponse = ApiClient.request("searchCommunity", "keywords", keywords, "pageNum", "" + this.owner.pageNum, "pageSize",
				"" + this.owner.pageSize);
		// pageNum advances after each request, so the next call asks for the following page.
		this.owner.pageNum++;
		// The adapter is only touched on the UI thread, through the activity's handler.
		this.owner.handler.post(this.owner.resultUpdater);
	}
}
