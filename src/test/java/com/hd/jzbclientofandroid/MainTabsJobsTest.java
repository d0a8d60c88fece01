/*
 * Robolectric tests that drive the five main tabs, the private-message inbox and ActionRouter,
 * logging in before each test through the JobTest helpers. Most checks click a view or a list row,
 * take the next started intent and flatten it with describe() into one string, such as
 * "ArticleContentActivity articleId=31". That string is then compared with the expected target.
 * The tests share the fake server's data with other test classes. The message test therefore
 * clears the read mark it causes, under the server lock, so later tests still see that message as
 * unread.
 */
package com.hd.jzbclientofandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.hd.jzbclientofandroid.view.main.HomeActivity;
import com.hd.jzbclientofandroid.view.main.InteractionActivity;
import com.hd.jzbclientofandroid.view.main.MainActivity;
import com.hd.jzbclientofandroid.view.main.OnlineShoppingMallActivity;
import com.hd.jzbclientofandroid.view.main.PropertyCenterActivity;
import com.hd.jzbclientofandroid.view.main.ServiceActivity;
import com.hd.jzbclientofandroid.view.privMsg.PrivMsgContentActivity;
import com.hd.jzbclientofandroid.view.privMsg.PrivMsgsActivity;
import com.tencent.android.tpush.XGPushManager;

import host.AppLauncher;
import model.AppConfig;
import model.ImageUrls;
import service.ActionRouter;
import service.UserSession;

/** The main tabs, private messages and action routing. */
public class MainTabsJobsTest extends JobTest {

	@Before
	public void login() {
		// Each test starts from a fresh session as this user.
		logIn("zhangsan", "123456");
		// Keeps taking started intents until none is left, so the first intent a test reads is one
		// its own clicks caused.
		while (started() != null) {
		}
	}

	/** What the tap started: its screen (or action), its extras by name, its data. */
	private static String tapped(View view) {
		// The click has to start something: describe() reads the intent that started() returns.
		view.performClick();
		return describe(started());
	}

	private static String row(AdapterView<?> list, int position) {
		// A null view is enough here: the list's item listener gets the position and the adapter's
		// own id for it.
		list.performItemClick(null, position, list.getAdapter().getItemId(position));
		return describe(started());
	}

	private static String describe(Intent intent) {
		// The component's short class name loses everything up to its last dot, so both ".view.X"
		// and "com.a.X" become "X". An intent with no component, such as a dial, is named by its
		// action.
		StringBuilder s = new StringBuilder(intent.getComponent() != null ? intent.getComponent().getShortClassName().replaceAll(".*\\.", "") : intent.getAction());
		// Extras are copied into a TreeSet so keys come out alphabetically. For example, title,
		// category and template give "category=… template=… title=…", which keeps expected strings
		// stable. Null extras give an empty set, which leaves just the name.
		for (String key : new TreeSet<String>(intent.getExtras() == null ? new TreeSet<String>() : intent.getExtras().keySet())) {
			s.append(' ').append(key).append('=').append(intent.getExtras().get(key));
		}
		// Data such as "tel:110" is appended last, after a space.
		return intent.getData() == null ? s.toString() : s.append(' ').append(intent.getData()).toString();
	}

	/** A grid cell bound into the recycled cell of position 0, as scrolling does, shows what a new cell shows. */
	private static void rebinds(AdapterView<?> grid, int imageId) {
		Adapter a = grid.getAdapter();
		// The reused cell is position 0's view handed back as the convertView for position 1. Any
		// text or image tag that the adapter fails to overwrite would differ from the fresh cell.
		View fresh = a.getView(1, null, grid), reused = a.getView(1, a.getView(0, null, grid), grid);
		assertEquals(AppLauncher.texts(fresh), AppLauncher.texts(reused));
		assertEquals(fresh.findViewById(imageId).getTag(), reused.findViewById(imageId).getTag());
	}

	private static boolean focused(View dot) {
		// A dot counts as focused only when its background was inflated from dot_focused.
		return shadowOf(dot.getBackground()).getCreatedFromResId() == R.drawable.dot_focused;
	}

	@Test
	public void tabsSwitchAndPushRegisters() {
		// Unregistering first means the tag and account asserted at the end must come from opening
		// MainActivity.
		XGPushManager.unregisterPush(RuntimeEnvironment.getApplication());
		MainActivity main = open(MainActivity.class, new Intent().putExtra("userID", "" + AppConfig.instance.getUserId()));
		TabHost tabs = main.getTabHost();
		String[] tags = { "首页", "物业服务", "生活服务", "社区广场", "在线商城" };
		Class<?>[] screens = { HomeActivity.class, PropertyCenterActivity.class, ServiceActivity.class, InteractionActivity.class,
				OnlineShoppingMallActivity.class };
		int[] radios = { R.id.radio_button0, R.id.radio_button1, R.id.radio_button2, R.id.radio_button3, R.id.radio_button4 };
		// Walks from the last tab to the first. After the first click, each click therefore moves
		// to a tab other than the current one, and the checks see a real switch.
		for (int i = 4; i >= 0; i--) {
			main.findViewById(radios[i]).performClick();
			assertEquals(tags[i], tabs.getCurrentTabTag());
			// Besides the tag, the tab's content intent must name the activity class hosted by
			// that tab.
			assertEquals(screens[i].getName(), shadowOf(shadowOf(tabs).getCurrentTabSpec()).getContentAsIntent().getComponent().getClassName());
		}
		assertTrue(XGPushManager.getTags().contains("c:1"));
		assertEquals("1:1", XGPushManager.getAccount());
	}

	@Test
	public void homeFillsRefreshesAndRoutes() {
		HomeActivity home = open(HomeActivity.class, new Intent());
		ListView posts = (ListView) home.findViewById(R.id.post_list);
		// The home data arrives asynchronously; the list's adapter is set only once the reply is
		// bound.
		assertTrue(settle(() -> posts.getAdapter() != null));
		String shown = texts(home);
		for (String text : new String[] { "阳光花园", "小区停水通知", "社区公告", "呼叫物业", "满30元可用", "老王面馆", "谁家丢了钥匙", "三哥" }) {
			assertTrue(text, shown.contains(text));
		}
		ViewPager banner = (ViewPager) home.findViewById(R.id.vp);
		ViewGroup dots = (ViewGroup) home.findViewById(R.id.add_view_layout);
		// Two banner pages give two dots, and the first dot starts focused.
		assertEquals(2, banner.getAdapter().getCount());
		assertTrue(focused(dots.getChildAt(0)));
		// The banner advances on its own, and the focused dot must move with it.
		assertTrue(settle(() -> banner.getCurrentItem() == 1));
		assertTrue(focused(dots.getChildAt(1)) && !focused(dots.getChildAt(0)));

		// The request count is recorded before the pull, so the check needs one more
		// getIndexPageData than before.
		int loads = sent("getIndexPageData");
		pull(home.findViewById(R.id.home_scrollview));
		assertTrue(settle(() -> sent("getIndexPageData") > loads));
		// After the refresh there are still exactly two dots and two pages, so a refresh rebuilds
		// the dots instead of adding to them.
		assertTrue(settle(() -> dots.getChildCount() == 2 && ((ViewPager) home.findViewById(R.id.vp)).getAdapter().getCount() == 2));

		assertEquals("ArticleContentActivity articleId=31", tapped(((ViewPager) home.findViewById(R.id.vp)).getChildAt(0)));
		assertEquals("ArticlesActivity category=公告通知 template=1 title=社区公告", row((AdapterView<?>) home.findViewById(R.id.GridView01), 0));
		assertEquals("ArticleContentActivity articleId=1", tapped(home.findViewById(R.id.sq_gg_txt)));
		assertEquals("ArticleContentActivity articleId=51", row((AdapterView<?>) home.findViewById(R.id.fine_gridview), 0));
		assertEquals("MerchantDetailActivity merchantId=1", row((AdapterView<?>) home.findViewById(R.id.discount_list), 0));
		assertEquals("PostContentActivity postId=1", row(posts, 0));
		assertEquals("ArticlesActivity category=物业服务展示 template=1 title=物业服务展示", tapped(home.findViewById(R.id.fine_more_txt)));
		assertEquals("MerchantsActivity", tapped(home.findViewById(R.id.discount_more_txt)));
		assertEquals("PostsActivity", tapped(home.findViewById(R.id.post_more_txt)));
		assertEquals("PersonCenterActivity", tapped(home.findViewById(R.id.home_user_head_img)));
		rebinds((AdapterView<?>) home.findViewById(R.id.GridView01), R.id.grid_item_image);
		rebinds((AdapterView<?>) home.findViewById(R.id.fine_gridview), R.id.fine_grid_item_image);
	}

	@Test
	public void propertyCentreShowsNoticeAndMenu() {
		// Counts before opening, so exactly one list request and one content read for notice 1 can
		// be asserted.
		int lists = sent("getArticles", "category", "公告通知"), reads = sent("getArticleContent", "id", "1");
		PropertyCenterActivity centre = open(PropertyCenterActivity.class, new Intent());
		TextView body = (TextView) centre.findViewById(R.id.pc_notice_content_txt);
		assertTrue(settle(() -> body.getText().length() > 0));
		// The notice title, time and body are shown joined by newlines, in this order.
		assertTrue(texts(centre).contains("小区停水通知\n2024-05-20 09:00\n各位业主：\n因管道检修，5月22日8:00-12:00停水"));
		assertEquals(lists + 1, sent("getArticles", "category", "公告通知"));
		assertEquals(reads + 1, sent("getArticleContent", "id", "1"));
		ViewGroup menu = (ViewGroup) centre.findViewById(R.id.pc_gridview);
		// The menu has six cells. Cell 1 only toasts; the others each start a screen or a dial.
		assertEquals(6, menu.getChildCount());
		assertEquals("CommunityBulletinActivity", tapped(menu.getChildAt(0)));
		menu.getChildAt(1).performClick();
		assertEquals("功能即将上线", ShadowToast.getTextOfLatestToast());
		assertEquals("PrivMsgsActivity", tapped(menu.getChildAt(2)));
		assertEquals("PropertyServicesActivity serviceType=物业服务", tapped(menu.getChildAt(3)));
		assertEquals("MyOrderServicesActivity", tapped(menu.getChildAt(4)));
		// The property phone number comes from the server config as a tel: URI on ACTION_DIAL.
		assertEquals(Intent.ACTION_DIAL + " tel:057188886666", tapped(menu.getChildAt(5)));
	}

	@Test
	public void lifeServicesBannerAndGrid() {
		ServiceActivity life = open(ServiceActivity.class, new Intent());
		ViewPager banner = (ViewPager) life.findViewById(R.id.service_vp);
		assertTrue(settle(() -> banner.getAdapter() != null));
		assertTrue(texts(life).contains("美食\n便民指南\n物业介绍\n物业服务\n家电报修\n物业来信"));
		ViewGroup dots = (ViewGroup) life.findViewById(R.id.service_add_view_layout);
		// Three banner pages, with one dot per page.
		assertEquals(3, banner.getAdapter().getCount());
		assertEquals(3, dots.getChildCount());
		assertEquals("MerchantsByTypeActivity category=美食 title=美食", tapped(banner.getChildAt(0)));
		assertTrue(settle(() -> banner.getCurrentItem() == 1));
		assertTrue(focused(dots.getChildAt(1)) && !focused(dots.getChildAt(0)));
		AdapterView<?> grid = (AdapterView<?>) life.findViewById(R.id.service_gridview);
		// Each of the six grid cells routes by its own action, in this order: a merchant type, a
		// web page under the image host, an article, a service type, a dial and a message.
		String[] expected = { "MerchantsByTypeActivity category=美食 title=美食", "WebActivity url=" + ImageUrls.getHost() + "/page/guide.html",
				"ArticleContentActivity articleId=51", "PropertyServicesActivity serviceType=物业服务", Intent.ACTION_DIAL + " tel:4008001234",
				"PrivMsgContentActivity msgId=1" };
		for (int i = 0; i < expected.length; i++) {
			assertEquals(expected[i], row(grid, i));
		}
		rebinds(grid, R.id.grid_item_image);
	}

	@Test
	public void communitySquareColumnsRecommendAndNews() {
		InteractionActivity square = open(InteractionActivity.class, new Intent());
		AdapterView<?> columns = (AdapterView<?>) square.findViewById(R.id.chat_gridview);
		assertTrue(settle(() -> columns.getAdapter() != null));
		// The columns, the recommendation and the news heading are all on one screen, in this
		// order.
		assertTrue(texts(square).contains("社区文化节开幕\n邻里互助\n二手市场\n兴趣活动\n物业发布\n热闻联播\n地铁新线开通"));
		for (int i = 0; i < 4; i++) {
			// Column i is routed with category i + 1.
			assertEquals("PostsActivity category=" + (i + 1), row(columns, i));
		}
		assertEquals("ArticleContentActivity articleId=31", tapped(square.findViewById(R.id.ia_recommend_img)));
		rebinds(columns, R.id.clumn_item_image);

		// a column reply that does not parse: no columns, the rest still shows
		System.setProperty("gateway.garble", "getLifeSvcIndexPageData");
		try {
			InteractionActivity bad = open(InteractionActivity.class, new Intent());
			assertTrue(settle(() -> texts(bad).contains("地铁新线开通")));
			assertEquals(null, ((AdapterView<?>) bad.findViewById(R.id.chat_gridview)).getAdapter());
		} finally {
			// Cleared in finally, so a failed assertion cannot leave the reply garbled for later
			// tests.
			System.clearProperty("gateway.garble");
		}
	}

	/** Keys other than Back (volume) are left to the system on the tab container and each tab. */
	@Test
	public void tabsLeaveOtherKeysToTheSystem() {
		KeyEvent volume = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
		for (Class<? extends Activity> screen : Arrays.asList(MainActivity.class, HomeActivity.class, PropertyCenterActivity.class,
				ServiceActivity.class, InteractionActivity.class, OnlineShoppingMallActivity.class)) {
			// onKeyDown must return false for the volume key, so the key is not consumed.
			assertFalse(screen.getSimpleName(), open(screen, new Intent()).onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, volume));
		}
	}

	@Test
	public void mallLoadsWithSession() {
		OnlineShoppingMallActivity mall = open(OnlineShoppingMallActivity.class, new Intent());
		// The mall page is loaded with the current session id as a query parameter.
		assertEquals(ImageUrls.getHost() + "/page/homebase_mall.html?sessionId=" + UserSession.sessionId,
				shadowOf((WebView) mall.findViewById(R.id.osm_webview)).getLastLoadedUrl());
	}

	@Test
	public void j34j35MessagesPagedOpenedAndRead() {
		PrivMsgsActivity inbox = open(PrivMsgsActivity.class, new Intent());
		ListView list = (ListView) inbox.findViewById(R.id.a_xListView);
		// Twelve adapter rows, including the header row at position 0.
		assertTrue(settle(() -> list.getAdapter().getCount() == 12));
		// Row 1 is an unread message, so its title is red; row 12 after paging is read, so it is
		// gray.
		assertEquals(Color.RED, title(list, 1).getCurrentTextColor());
		// Scrolling near the end brings the load-more footer into view before it can be found and
		// clicked.
		list.setSelection(list.getCount() - 2);
		assertTrue(settle(() -> find(list, "加载更多") != null));
		find(list, "加载更多").performClick();
		// Paging appends the next messages to the ones already shown instead of replacing them.
		assertTrue(settle(() -> list.getAdapter().getCount() == 14));
		assertEquals(Color.GRAY, title(list, 12).getCurrentTextColor());
		list.performItemClick(null, 0, list.getAdapter().getItemId(0)); // the header row opens nothing
		assertEquals(null, started());

		list.performItemClick(null, 1, list.getAdapter().getItemId(1));
		// Opening a message marks it read right away, so its title turns gray before the content
		// screen loads.
		assertEquals(Color.GRAY, title(list, 1).getCurrentTextColor());
		PrivMsgContentActivity message = open(PrivMsgContentActivity.class, started());
		assertTrue(settle(() -> texts(message).contains("回访\n2024-05-20 09:00\n请对本次维修服务评价。")));
		synchronized (server) { // the message is now read on the server: make it unread again for other tests
			// Message 12 is the row just opened. Its readTime was set by the server when it was
			// read, and removing it restores the unread state.
			Map<?, ?> stored = ((List<?>) server.data().get("messages")).stream().map(m -> (Map<?, ?>) m)
					.filter(m -> "12".equals("" + m.get("id"))).findFirst().get();
			assertTrue(stored.remove("readTime") != null);
		}
	}

	@Test
	public void actionsRouteToTheirScreens() {
		// Each pair is an action string and the describe() text of the intent it must start.
		// "call|pm" resolves to the property phone number, while "call|110" dials that number as
		// given.
		String[][] routes = { { "action|url|http://h/x.html|p", "WebActivity params=p url=http://h/x.html" },
				{ "action|exurl|http://h/y.html", Intent.ACTION_VIEW + " http://h/y.html" },
				{ "action|articles|热闻联播|热闻|3", "ArticlesActivity category=热闻联播 template=3 title=热闻" },
				{ "action|article|41", "ArticleContentActivity articleId=41" }, { "action|merchants", "MerchantsActivity" },
				{ "action|merchants|美食|好吃的", "MerchantsByTypeActivity category=美食 title=好吃的" },
				{ "action|post|2", "PostContentActivity postId=2" }, { "action|postCategory|3", "PostsActivity category=3" },
				{ "action|commServices|家政服务", "PropertyServicesActivity serviceType=家政服务" },
				{ "action|call|pm", Intent.ACTION_DIAL + " tel:057188886666" }, { "action|call|110", Intent.ACTION_DIAL + " tel:110" },
				{ "action|privMsg", "PrivMsgsActivity" }, { "action|privMsg|5", "PrivMsgContentActivity msgId=5" } };
		Activity screen = open(Activity.class, new Intent());
		for (String[] route : routes) {
			Intent intent = new Intent();
			// A return of 0 means route() only filled the intent; the test starts it itself.
			assertEquals(0, ActionRouter.route(intent, route[0], screen));
			screen.startActivity(intent);
			assertEquals(route[0], route[1], describe(started()));
		}
		Intent logout = new Intent();
		// Logout returns 1 and fills the intent with LoginActivity. The test describes that intent
		// without starting it.
		assertEquals(1, ActionRouter.route(logout, "action|logout", screen));
		assertEquals("LoginActivity", describe(logout));
	}

	private static TextView title(ListView list, int position) {
		// A row is inflated fresh from the adapter, so its colour shows what the adapter binds for
		// that message's current state.
		return (TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.ml_three_titel_txt);
	}

	private static View find(View view, String text) {
		// Matches only a TextView whose whole text equals the given text, not one that merely
		// contains it.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		// Depth-first search over children in order. It returns the first match, or null when no
		// view matches.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
