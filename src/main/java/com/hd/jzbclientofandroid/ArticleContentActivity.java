/*
 * Shows one article whose id comes from the "articleId" Intent extra. onCreate builds the image
 * display options and initializes the shared ImageLoader, then initViews starts
 * ArticleContentLoadThread with a progress helper. The thread and the handlers in loadHandler and
 * loginHandler each receive this activity and work on its fields. showArticle renders the post: it
 * turns the content's triple-angle markers into HTML links, replaces each URLSpan with an
 * ArticleLinkSpan, and appends each attached image with an optional caption and intro. The Back
 * key finishes the activity when the "isLogined" preference is true, and otherwise runs
 * ClientConfigTask5.
 */
package com.hd.jzbclientofandroid;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import model.ArticleDetail;
import model.ImageUrls;
import model.Post;
import service.UserSession;

public class ArticleContentActivity extends Activity {
	TextView titleView;
	TextView timeView;
	TextView contentView;
	ImageView headImageView;
	ImageView imageView;
	ImageView returnImageView;
	int articleId;
	int screenWidth;

	service.RequestResult articleResult;
	service.ProgressHelper articleProgress;

	service.RequestResult loginResult;
	service.ProgressHelper loginProgress;
	private DisplayImageOptions displayOptions;
	/**
	 * Process-wide singleton, initialized in onCreate before any image is requested.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	Post article;

	// ================================================加载文章消息=========================================
	Handler loadHandler = new ArticleContentLoadHandler(this);

	public void showArticle(Post post) {
		titleView.setText(post.getTitle());
		timeView.setText(post.getCreateTime());
		contentView.setText(post.getContent());
		// Newlines become <br/> because fromHtml ignores raw line breaks; "<<<u>>>" becomes <a
		// href="u">链接</a>, e.g. "a\nb <<<u>>>" renders as two lines ending in a link.
		String html = post.getContent().replaceAll("\\n", "\\<br/>")
				.replaceAll("\\<\\<\\<", "<a href=\"")
				.replaceAll("\\>\\>\\>", "\">链接</a>");
		contentView.setText(Html.fromHtml(html));
		// Makes the link spans respond to taps.
		contentView.setMovementMethod(LinkMovementMethod.getInstance());
		CharSequence text = contentView.getText();
		// Links are rewritten only when the view's text is Spannable; otherwise the spans fromHtml
		// created stay as they are.
		if (text instanceof Spannable) {
			int end = text.length();
			Spannable spannable = (Spannable) contentView.getText();
			URLSpan urlSpans[] = spannable.getSpans(0, end, URLSpan.class);
			// The copy keeps the text but clearSpans drops every span, including bold or other
			// HTML styling, so only the re-added link spans survive, at their original offsets.
			SpannableStringBuilder linked = new SpannableStringBuilder(text);
			linked.clearSpans();// should clear old spans
			for (URLSpan span : urlSpans) {
				ArticleLinkSpan linkSpan = new ArticleLinkSpan(this, span.getURL());
				// EXCLUSIVE_INCLUSIVE means text inserted right after a link joins the link.
				linked.setSpan(linkSpan, spannable.getSpanStart(span),
						spannable.getSpanEnd(span), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			}
			contentView.setText(linked);
		}
		// Views are appended, so calling showArticle twice adds each image and caption again.
		LinearLayout layout = (LinearLayout) findViewById(R.id.ac_imgs_layout);
		// A null or empty list adds nothing. Every element must be an ArticleDetail or the cast
		// throws.
		if (post.getAttachImgs() != null && post.getAttachImgs().size() > 0) {
			for (int i = 0; i < post.getAttachImgs().size(); i++) {
				imageView = new ImageView(this);
				// Requests an image 10 pixels narrower than the screen with height 80% of that
				// width, e.g. 720 gives 710 by 568.
				String url = ImageUrls.buildImageUrl(((ArticleDetail) post.getAttachImgs().get(i))
						.getId(), screenWidth - 10,
						(screenWidth - 10) * 8 / 10, false);
				imageLoader.displayImage(url, imageView, displayOptions);
				layout.addView(imageView);
				if (((ArticleDetail) post.getAttachImgs().get(i)).getTitle() != null) {
					TextView textView = new TextView(this);
					textView.setText(((ArticleDetail) post.getAttachImgs().get(i)).getTitle());
					textView.setTextColor(Color.parseColor("#424242"));
					textView.setGravity(Gravity.CENTER_HORIZONTAL);
					layout.addView(textView);
				}
				// Intros go through the same link conversion and span replacement as the article
				// body.
				if (((ArticleDetail) post.getAttachImgs().get(i)).getIntro() != null) {
					TextView refText = new TextView(this);
					refText.setText(((ArticleDetail) post.getAttachImgs().get(i)).getIntro());
					String ref = ((ArticleDetail) post.getAttachImgs().get(i)).getIntro()
							.replaceAll("\\n", "\\<br/>")
							.replaceAll("\\<\\<\\<", "<a href=\"")
							.replaceAll("\\>\\>\\>", "\">链接</a>");
					refText.setText(Html.fromHtml(ref));
					refText.setMovementMethod(LinkMovementMethod.getInstance());
					CharSequence refValue = refText.getText();
					if (refValue instanceof Spannable) {
						int end = refValue.length();
						Spannable spannable = (Spannable) refText.getText();
						URLSpan urlSpans[] = spannable.getSpans(0, end, URLSpan.class);
						SpannableStringBuilder linked = new SpannableStringBuilder(
								refValue);
						linked.clearSpans();// should clear old spans
						for (URLSpan span : urlSpans) {
							ArticleLinkSpan linkSpan = new ArticleLinkSpan(
									this, span.getURL());
							linked.setSpan(linkSpan, spannable.getSpanStart(span),
									spannable.getSpanEnd(span),
									Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
						}
						refText.setText(linked);
					}
					refText.setTextColor(Color.parseColor("#424242"));
					layout.addView(refText);
				}
			}
		}
	}

	public void initViews() {
		returnImageView = (ImageView) findViewById(R.id.ac_return_txt);
		returnImageView.setOnClickListener(new ArticleContentClickListener(this));
		titleView = (TextView) findViewById(R.id.ac_titel_txt);
		timeView = (TextView) findViewById(R.id.ac_create_time_txt);
		contentView = (TextView) findViewById(R.id.ac_content_txt);
		headImageView = (ImageView) findViewById(R.id.ac_head_img);
		// Exceptions from creating the progress helper or starting the thread are swallowed,
		// leaving the screen empty.
		try {
			articleProgress = new service.ProgressHelper(this);
			new ArticleContentLoadThread(this, this).start();
		} catch (Exception e) {
		}
	}

	Handler loginHandler = new ArticleLoginResultHandler(this);

	// ============================================回话===================================================
	public void loadSessionId() {
		// Reads from preferences only while the static field is null; a missing entry stores "",
		// so later calls skip the read.
		if (UserSession.sessionId == null) {
			// 取得sessionid
			UserSession.sessionId = this.getSharedPreferences("sessionId",
					Context.MODE_MULTI_PROCESS).getString("sessionId", "");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.article_content_activity);
		// Throws NumberFormatException when the extra is missing or not a number.
		articleId = Integer.parseInt(this.getIntent()
				.getStringExtra("articleId"));
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		// RGB_565 uses two bytes per pixel; ic_empty is shown while loading, on failure and for an
		// empty URI.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_empty)
				.showImageOnFail(R.drawable.ic_empty)
				.resetViewBeforeLoading(false)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.preProcessor(null)
				.showImageForEmptyUri(R.drawable.ic_empty).build();
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		initViews();
	}

	// 与返回键绑定
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Returning true consumes Back, so when not logged in the activity stays open while
		// ClientConfigTask5 runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (this.getSharedPreferences("isLogined", Context.MODE_MULTI_PROCESS)
					.getBoolean("isLogined", false)) {
				this.finish();
			} else {
				// 定义异步线程
				ClientConfigTask5 clientConfigTask = new ClientConfigTask5(this);
				// 执行异步任务
				clientConfigTask.execute();
			}
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
