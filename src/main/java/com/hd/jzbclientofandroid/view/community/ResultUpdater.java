/*
 * Turns the latest search answer into list rows on the UI thread. Each item's "name" becomes "f1"
 * and its "spmsRegionName" becomes "f2", the keys the row adapter shows in its first two fields.
 */
package com.hd.jzbclientofandroid.view.community;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

import service.ApiClient;

class ResultUpdater implements Runnable {
	final ActivityChooseCommunity owner;

	ResultUpdater(ActivityChooseCommunity owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		JSONObject response = ApiClient.extractRetObjs(this.owner.searchResponse);
		if (response != null) {
			JSONArray list = (JSONArray) response.get("list");
			JSONArray rows = new JSONArray();
			if (list != null) {
				for (int i = 0; i < list.size(); i++) {
					JSONObject item = (JSONObject) list.get(i);
					JSONObject row = new JSONObject();
					row.put("f1", item.get("name"));
					row.put("f2", item.get("spmsRegionName"));
					rows.add(row);
				}
				// Rows are appended, so each accepted page adds to the ones before; a null answer
				// or a missing "list" leaves the list unchanged.
				this.owner.resultRows.addAll(rows);
				this.owner.resultAdapter.notifyDataSetChanged();
			}
		}
	}
}
