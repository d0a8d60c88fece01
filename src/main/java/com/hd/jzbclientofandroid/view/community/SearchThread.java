package com.hd.jzbclientofandroid.view.community;

import org.json.simple.JSONObject;

import service.ApiClient;

class SearchThread extends Thread {
	final ActivityChooseCommunity owner;

	SearchThread(ActivityChooseCommunity owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		String keywords = this.owner.keywordInput.getText().toString().trim();
		final JSONObject response = ApiClient.request("searchCommunity", "keywords", keywords, "pageNum", "" + this.owner.pageNum, "pageSize",
				"" + this.owner.pageSize);
		// The answer, the page number and the adapter are only touched on the UI thread, through the
		// activity's handler; the answer of a search that a newer one replaced is dropped.
		this.owner.handler.post(new Runnable() {
			@Override
			public void run() {
				if (owner.searchThread != SearchThread.this) {
					return;
				}
				owner.searchResponse = response;
				// pageNum advances after each request, so the next call asks for the following page.
				owner.pageNum++;
				owner.resultUpdater.run();
			}
		});
	}
}
