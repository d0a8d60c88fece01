/*
 * Exercises the content screens against the gateway server from JobTest: article lists in three
 * row templates, article detail, the community bulletin, the in-app web page, property services
 * and bookings. rows, row and tap build and click data rows as a ListView would, offset past
 * header rows; JobTest's loadMore, pull and later drive paging and refresh through their delays.
 * Booking tests make bookings with request() and cancel them in finally, so the shared server data
 * is the same for other tests, and booking() reads the stored result directly.
 */
package com.hd.jzbclientofandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.json.simple.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Articles, article detail, bulletin, web page, property services and bookings. */
public class ContentJobsTest extends JobTest {

	/** Data rows the list itself knows of (an adapter change it was not told of is not counted). */
	private static int rows(ListView list) {
		// The answer is -1 with no adapter yet, so settle conditions such as == 10 stay false
		// until data arrives. For example one header, ten data rows and a footer give a count of
		// 12, so 12 - 1 - 1 = 10.
		return list.getAdapter() == null ? -1 : list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** Data row i as the list builds it. */
	private static View row(ListView list, int i) {
		// A null convertView makes the adapter build a fresh view for the row.
		return list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** Taps data row i. */
	private static void tap(ListView list, int i) {
		int p = i + list.getHeaderViewsCount();
		// Both the position and the item id use the header-adjusted index, as a real tap on that
		// row would.
		list.performItemClick(row(list, i), p, list.getAdapter().getItemId(p));
	}

	/** The stored booking of a user for a service, or null. */
	private JSONObject booking(Object userId, Object svcId) {
		// Locks the server while walking its bookings, as the registration test does.
		synchronized (server) {
			for (Object b : (List<?>) server.data().get("bookings")) {
				JSONObject o = (JSONObject) b;
				// Both sides go through String.valueOf, so booking(1, 2) matches a stored userId
				// of 1L or "1".
				if (String.valueOf(userId).equals(String.valueOf(o.get("userId"))) && String.valueOf(svcId).equals(String.valueOf(o.get("svcId")))) {
					return o;
				}
			}
		}
		return null;
	}

	@Test
	public void articlesInEachTemplateLoadMoreAndPullRefresh() {
		logIn("zhangsan", "123456");
		// Title view of the first row per template, indexed by template number minus one.
		int[] titleIds = { R.id.ml_one_title_txt, R.id.ml_three_titel_txt, R.id.ml_two_titel_txt };
		ArticlesActivity a = null;
		for (int t = 1; t <= 3; t++) {
			// a keeps the last screen, template 3, for the refresh check after the loop; s is a
			// fresh local so the lambdas can capture it.
			ArticlesActivity s = a = open(ArticlesActivity.class, routed("action|articles|公告通知|物业公告|" + t));
			assertTrue(settle(() -> rows(s.listView) == 10));
			assertTrue(texts(s).contains("物业公告"));
			assertEquals("小区停水通知", text(row(s.listView, 0), titleIds[t - 1]));
			assertEquals(View.VISIBLE, footer(s.listView).getVisibility());
			loadMore(s.listView);
			// Page two brings the total to 12, and the request asks for page "2".
			assertTrue(settle(() -> rows(s.listView) == 12));
			assertEquals("2", lastRequest("getArticles").get("pageNum"));
			assertEquals("业主大会召开", text(row(s.listView, 11), titleIds[t - 1]));
			loadMore(s.listView); // all 12 shown: nothing more is asked, the footer goes
			assertEquals(View.GONE, footer(s.listView).getVisibility());
			tap(s.listView, 11);
			Intent next = started();
			assertEquals(ArticleContentActivity.class.getName(), next.getComponent().getClassName());
			// Row 11 is the twelfth article, id "12".
			assertEquals("12", next.getStringExtra("articleId"));
		}
		ArticlesActivity s = a;
		// Request count before the pull, so the refresh must add a new request.
		int asked = server.requests().size();
		pull(s.listView);
		later(2000);
		assertTrue(settle(() -> rows(s.listView) == 10 && server.requests().size() > asked));
		assertEquals("1", lastRequest("getArticles").get("pageNum"));
		// The last screen uses template 3, so its title is in titleIds[2].
		assertEquals("小区停水通知", text(row(s.listView, 0), R.id.ml_two_titel_txt));
	}

	@Test
	public void articleDetailWithLinksAndImages() {
		logIn("zhangsan", "123456");
		ArticleContentActivity a = open(ArticleContentActivity.class, routed("action|article|1"));
		assertTrue(settle(() -> "小区停水通知".equals(a.titleView.getText().toString())));
		assertEquals("2024-05-20 09:00", a.timeView.getText().toString());
		assertTrue(a.contentView.getText().toString().contains("5月22日8:00-12:00停水"));
		Spanned body = (Spanned) a.contentView.getText();
		ArticleLinkSpan[] links = body.getSpans(0, body.length(), ArticleLinkSpan.class);
		assertEquals(2, links.length);
		links[0].onClick(a.contentView); // in-app link, routed
		Intent next = started();
		assertEquals(ArticlesActivity.class.getName(), next.getComponent().getClassName());
		// The in-app link opens the article list with the category and template from its target.
		assertEquals("社区活动", next.getStringExtra("category"));
		assertEquals("2", next.getStringExtra("template"));
		links[1].onClick(a.contentView); // any other link: the in-app web page
		next = started();
		assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(next.getStringExtra("url").endsWith("/page/guide.html"));
		LinearLayout imgs = (LinearLayout) a.findViewById(R.id.ac_imgs_layout);
		// The image area's text carries each image's label and caption.
		String shown = host.AppLauncher.texts(imgs);
		assertTrue(shown, shown.contains("图片102") && shown.contains("图片103"));
		assertTrue(shown, shown.contains("图片102说明"));
	}

	@Test
	public void bulletinPagesRefreshAndOpen() {
		logIn("zhangsan", "123456");
		CommunityBulletinActivity a = open(CommunityBulletinActivity.class, new Intent());
		assertTrue(settle(() -> rows(a.listView) == 10));
		// Bulletin rows use the same title view as template 2.
		assertEquals("小区停水通知", text(row(a.listView, 0), R.id.ml_three_titel_txt));
		loadMore(a.listView);
		assertTrue(settle(() -> rows(a.listView) == 12));
		assertEquals("业主大会召开", text(row(a.listView, 11), R.id.ml_three_titel_txt));
		pull(a.listView);
		later(2000);
		// After the refresh the list is back at one page, and the next load-more must ask for page
		// "2" again, so the refresh reset the page counter.
		assertTrue(settle(() -> rows(a.listView) == 10));
		loadMore(a.listView);
		assertTrue(settle(() -> rows(a.listView) == 12));
		assertEquals("2", lastRequest("getArticles").get("pageNum"));
		tap(a.listView, 1);
		Intent next = started();
		assertEquals(ArticleContentActivity.class.getName(), next.getComponent().getClassName());
		// Row 1 is the second article, id "2".
		assertEquals("2", next.getStringExtra("articleId"));
	}

	@Test
	public void webPageProgressHistoryAndDownload() {
		logIn("zhangsan", "123456");
		String url = System.getProperty("gateway.host") + "/page/guide.html";
		WebActivity a = open(WebActivity.class, routed("action|url|" + url));
		ShadowWebView web = shadowOf(a.webView);
		assertEquals(url, web.getLastLoadedUrl());
		// Progress below 100 shows the bar; 100 hides it.
		web.getWebChromeClient().onProgressChanged(a.webView, 40);
		assertEquals(View.VISIBLE, a.progressBar.getVisibility());
		web.getWebChromeClient().onProgressChanged(a.webView, 100);
		assertEquals(View.GONE, a.progressBar.getVisibility());
		// A history entry makes canGoBack true, so back steps back instead of finishing.
		web.pushEntryToHistory(url);
		String second = System.getProperty("gateway.host") + "/page/other.html";
		// true means the screen loads the link in its own web view.
		assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(a.webView, second));
		assertEquals(second, web.getLastLoadedUrl());
		web.pushEntryToHistory(second);
		back(a);
		assertEquals(1, web.getGoBackInvocations());
		assertFalse(a.isFinishing());
		// With the history stepped back there is none left, so this back finishes the screen.
		back(a);
		assertTrue(a.isFinishing());
		// A download hands the file address to the system as an ACTION_VIEW intent.
		web.getDownloadListener().onDownloadStart(url + ".apk", "", "", "application/vnd.android.package-archive", 10);
		Intent next = started();
		assertEquals(Intent.ACTION_VIEW, next.getAction());
		assertEquals(url + ".apk", next.getDataString());
	}

	@Test
	public void propertyServicesRowsAndLinks() {
		logIn("zhangsan", "123456");
		PropertyServicesActivity a = open(PropertyServicesActivity.class, routed("action|commServices|物业服务"));
		assertTrue(settle(() -> rows(a.listView) == 3));
		assertEquals("物业服务", lastRequest("getCommServices").get("category"));
		assertTrue(texts(a).contains("物业服务"));
		assertEquals("家电维修", text(row(a.listView, 0), R.id.cs_title_txt));
		assertEquals("公安备案开锁", text(row(a.listView, 2), R.id.cs_intro_txt));
		a.myOrderedText.performClick();
		assertEquals(MyOrderServicesActivity.class.getName(), started().getComponent().getClassName());
		tap(a.listView, 2);
		Intent next = started();
		assertEquals(PropertyServiceContentActivity.class.getName(), next.getComponent().getClassName());
		// Row 2 is the third service, id "3".
		assertEquals("3", next.getStringExtra("serviceId"));
	}

	@Test
	public void serviceDetailAndItsBookedState() {
		logIn("lisi", "654321");
		// Kept so the same detail screen can be opened again after the booking.
		Intent detail = new Intent().putExtra("serviceId", "4");
		PropertyServiceContentActivity a = open(PropertyServiceContentActivity.class, detail);
		assertTrue(settle(() -> "日常保洁".equals(a.titleText.getText().toString())));
		String shown = texts(a);
		for (String s : new String[] { "洁家家政", "40元/小时", "0571-88880003", "8:00-18:00", "2小时起订", "图片206", "图片207" }) {
			assertTrue(s, shown.contains(s));
		}
		// Keys other than back are not consumed.
		assertFalse(a.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		a.orderText.performClick();
		Intent order = started();
		assertEquals("no", order.getStringExtra("isOrdered"));
		// Opening the order form finishes the detail screen.
		assertTrue(a.isFinishing());
		// Books this service as the logged-in user; the finally block cancels it so other tests
		// see no booking.
		request("orderCommService", "id", "4", "phone", "13900000002", "remarks", "周末");
		try {
			PropertyServiceContentActivity b = open(PropertyServiceContentActivity.class, detail);
			assertTrue(settle(() -> "yes".equals(b.isOrdered)));
			b.orderText.performClick();
			order = started();
			assertEquals("yes", order.getStringExtra("isOrdered"));
			OrderPropertyServiceActivity o = open(OrderPropertyServiceActivity.class, order);
			assertEquals("13900000002", o.phoneEdit.getText().toString());
			assertEquals("周末", o.remarksEdit.getText().toString());
			// With a booking already present the form shows it read-only and hides the order
			// button.
			assertFalse(o.phoneEdit.isFocusable());
			assertEquals(View.GONE, o.orderText.getVisibility());
		} finally {
			request("cancelCommSvcOrder", "id", "4");
		}
	}

	@Test
	public void bookAService() {
		logIn("zhangsan", "123456");
		PropertyServiceContentActivity d = open(PropertyServiceContentActivity.class, new Intent().putExtra("serviceId", "2"));
		// The service detail must have loaded before the order form can be opened.
		assertTrue(settle(() -> d.detail != null));
		d.orderText.performClick();
		OrderPropertyServiceActivity a = open(OrderPropertyServiceActivity.class, started());
		// Request count before the empty submit, which must send nothing.
		int asked = server.requests().size();
		a.orderText.performClick();
		assertEquals("请输入自己的手机号", ShadowToast.getTextOfLatestToast());
		assertEquals(asked, server.requests().size());
		a.phoneEdit.setText("13800000001");
		a.remarksEdit.setText("上午来");
		a.orderText.performClick();
		try {
			assertTrue(settle(() -> a.isFinishing()));
			assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
			// User 1, the first seeded user, booking service 2.
			JSONObject b = booking(1, 2);
			assertNotNull(b);
			assertEquals("13800000001", b.get("phone"));
			assertEquals("上午来", b.get("remarks"));
		} finally {
			request("cancelCommSvcOrder", "id", "2");
		}
	}

	@Test
	public void myBookings() {
		logIn("zhangsan", "123456");
		// A booking made first, so the list has a row; cancelled in finally.
		request("orderCommService", "id", "3", "phone", "13800000001");
		try {
			MyOrderServicesActivity a = open(MyOrderServicesActivity.class, new Intent());
			assertTrue(settle(() -> rows(a.listView) > 0));
			assertEquals("getCommSvcOrderList", lastRequest("getCommSvcOrderList").get("cmd"));
			assertTrue(texts(a).contains("开锁换锁"));
		} finally {
			request("cancelCommSvcOrder", "id", "3");
		}
	}

	@Test
	public void bookingDetailAndCancel() {
		logIn("lisi", "654321");
		request("orderCommService", "id", "5", "phone", "13900000002");
		MyOrderServicesActivity list = open(MyOrderServicesActivity.class, new Intent());
		assertTrue(settle(() -> rows(list.listView) > 0));
		int n = rows(list.listView);
		// The last row is the newest booking, the one just made.
		tap(list.listView, n - 1); // the newest booking
		Intent detail = shadowOf(list).getNextStartedActivityForResult().intent;
		assertEquals("5", detail.getStringExtra("svcId"));
		MyOrderServiceContentActivity a = open(MyOrderServiceContentActivity.class, detail);
		assertTrue(settle(() -> a.infoText.getText().toString().contains("持证月嫂")));
		a.cancelButton.performClick();
		assertTrue(settle(() -> a.isFinishing()));
		assertEquals("已取消预约", ShadowToast.getTextOfLatestToast());
		assertNull(booking(2, 5));
		// Robolectric does not pass results between separately built activities, so the result is
		// delivered by hand.
		shadowOf(list).receiveResult(detail, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
		// The list reloads after the result and has one row fewer.
		assertTrue(settle(() -> rows(list.listView) == n - 1));
		assertFalse(texts(list).contains("月嫂服务"));
	}
}
