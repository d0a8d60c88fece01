/*
 * Clickable span for links in article text. It turns the link's URL into an action string, hands
 * it to ActionRouter, and starts the resulting intent unless the router returns 1.
 */
package com.hd.jzbclientofandroid;

import android.content.Intent;
import android.graphics.Color;
import android.text.style.ClickableSpan;
import android.view.View;

import service.ActionRouter;

/**
 * 重写Spanable处理事件
 */
class ArticleLinkSpan extends ClickableSpan {
	// 重写ClickSpan 类,方法跟ClickSpan 调用差不多
	final ArticleContentActivity activity;
	private String url;

	ArticleLinkSpan(ArticleContentActivity activity, String url) {
		super();
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void onClick(View widget) {

		// lastSegment is only printed and plays no part in routing.
		String lastSegment = url.substring(url.lastIndexOf("/") + 1);
		System.out.println(lastSegment);
		String action;
		// Example: "a/cmd/action|b|c" splits so that parts[1] is "b|c", giving "action|b|c"; a
		// plain "a/b" becomes "action|url|a/b|详情".
		if (url.contains("/cmd/action|")) {
			String[] parts = url.split("\\/cmd\\/action\\|");// 取/cmd/action|后边的数据
			System.out.println("地址：" + url);
			action = "action|" + parts[1];// 获取action后边的数据
			System.out.println("最后取到的action:" + action);
		} else {
			action = "action|url|" + url + "|详情";
		}

		Intent intent = new Intent();
		int actionFlag = ActionRouter.route(intent, action, activity);
		if (actionFlag != 1) {
			activity.startActivity(intent);
		}
		widget.setBackgroundColor(Color.parseColor("#00000000"));

	}

}
