/*
 * Runs on the handler's thread after ArticleContentLoadThread has stored articleResult, then
 * parses the reply payload into the activity's article and shows it.
 */
package com.hd.jzbclientofandroid;

import android.os.Handler;
import android.os.Message;

import app.parse.InformationArticleParser;

// 文章内容请求完成后解析并显示文章
class ArticleContentLoadHandler extends Handler {
	final ArticleContentActivity activity;

	ArticleContentLoadHandler(ArticleContentActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.articleResult.getRetCode() == 0) {
			activity.article = InformationArticleParser.parse(
					activity.articleResult.getRetObjs());
			activity.showArticle(activity.article);
		}
		// The dialog is dismissed on failure too, so a nonzero code leaves the page empty rather
		// than stuck loading.
		activity.articleProgress.dismiss();
	}
}
