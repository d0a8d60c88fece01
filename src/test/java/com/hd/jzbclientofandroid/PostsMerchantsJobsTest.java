/*
 * Robolectric tests for post lists, post content and replies, new posts with a photo, merchants,
 * advice publishing and community search, all run as a logged-in user. Each test opens a screen
 * from a routed action string or from the intent the previous screen started. It then waits with
 * settle() for asynchronous replies and checks rows through count() and rows(). The results are
 * checked against the fake server's tables, read through table() under the server lock. Camera and
 * album picks are simulated: takePhoto() and jpeg() write real JPEG files, and MediaStand answers
 * queries for the "media" authority.
 */
package com.hd.jzbclientofandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.json.simple.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import com.hd.jzbclientofandroid.view.community.ActivityChooseCommunity;

import host.AppLauncher;
import service.AppState;
import service.SessionStore;

/** Posts, replies, new posts, merchants, advice and community search. */
public class PostsMerchantsJobsTest extends JobTest {

	@Before
	public void logInFirst() {
		logIn("zhangsan", "123456");
		// the device: a mounted SD card, a media store
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ProviderInfo media = new ProviderInfo();
		media.authority = "media";
		Robolectric.buildContentProvider(MediaStand.class).create(media);
	}

	/** A column's first page, the column radios, load more, pull refresh, a row opens its post. */
	@Test
	public void postsOfAColumn() {
		PostsActivity a = open(PostsActivity.class, routed("action|postCategory|2"));
		ListView list = a.findViewById(R.id.pa_xListView);
		assertTrue(settle(() -> count(list) > 0));
		// The routed action picks column 2, and the first page is requested for that column.
		assertEquals("2", lastRequest("getClumnPosts").get("clumnId"));
		assertTrue(rows(list).contains("出售自行车"));

		((RadioGroup) a.findViewById(R.id.pa_column_radio)).getChildAt(0).performClick();
		// Switching to the first radio reloads the list for column 1, with a full first page of
		// ten rows.
		assertTrue(settle(() -> count(list) == 10));
		assertEquals("1", lastRequest("getClumnPosts").get("clumnId"));
		int total = table("posts", "clumnId", 1).size();
		loadMore(list);
		// The second page adds at most ten rows. With 15 stored posts the list grows to 15; with
		// 25 it stops at 20.
		assertTrue(settle(() -> count(list) == Math.min(20, total)));
		assertEquals("2", lastRequest("getClumnPosts").get("pageNum"));
		pull(list);
		later(2000);
		// After the pull, the list holds only the first page again, and that page is requested
		// with pageNum 1.
		assertTrue(settle(() -> count(list) == 10));
		assertEquals("1", lastRequest("getClumnPosts").get("pageNum"));

		// Position 1 is the first data row, because position 0 is the list header.
		list.performItemClick(null, 1, list.getAdapter().getItemId(1));
		Intent next = started();
		assertEquals(PostContentActivity.class.getName(), next.getComponent().getClassName());
		String title = (String) table("posts", "id", next.getStringExtra("postId")).get(0).get("title");
		// The opened postId's stored title must appear in the row that was clicked, so rows and
		// ids stay aligned.
		assertTrue(AppLauncher.texts(list.getAdapter().getView(1, null, list)).contains(title));
	}

	/** The post with its image and first page of replies; the next page comes on load more. */
	@Test
	public void postWithReplies() {
		PostContentActivity a = open(PostContentActivity.class, routed("action|post|1"));
		ListView replies = a.findViewById(R.id.pca_xListView);
		assertTrue(settle(() -> count(replies) > 0));
		String shown = texts(a);
		for (String s : new String[] { "谁家丢了钥匙", "三哥", "2024-05-20 08:10", "在3幢楼下捡到一串钥匙，已交物业。" }) {
			assertTrue(s, shown.contains(s));
		}
		// Post 1 has one image, which is added to the image layout.
		assertEquals(1, ((ViewGroup) a.findViewById(R.id.pca_imgs_layout)).getChildCount());
		// The first page of replies is exactly ten.
		assertEquals(10, count(replies));
		assertTrue(rows(replies).contains("好像是我的，谢谢！"));

		int total = table("replies", "postId", 1).size();
		loadMore(replies);
		assertTrue(settle(() -> count(replies) == Math.min(20, total)));
		// Reply pages are counted separately in replyPageNum.
		assertEquals("2", lastRequest("getPostContentAndReply").get("replyPageNum"));
		assertTrue(rows(replies).contains("温暖"));
	}

	/** An empty reply is refused; a reply is stored and the post shows it after the result 6. */
	@Test
	public void reply() {
		PostContentActivity post = open(PostContentActivity.class, routed("action|post|2"));
		ListView replies = post.findViewById(R.id.pca_xListView);
		assertTrue(settle(() -> count(replies) > 0));
		post.findViewById(R.id.pca_reply_txt).performClick();
		IntentForResult asked = shadowOf(post).getNextStartedActivityForResult();
		// The reply screen must be started for result with request code 6, the code the post
		// screen listens for.
		assertEquals(6, asked.requestCode);
		ReplyActivity a = open(ReplyActivity.class, asked.intent);
		// The reply screen shows the title of the post it answers.
		assertEquals("求推荐装修师傅", ((TextView) a.findViewById(R.id.ra_name_txt)).getText().toString());

		a.findViewById(R.id.ra_save_txt).performClick();
		assertEquals("回复内容不能为空", ShadowToast.getTextOfLatestToast());
		// nanoTime makes the content unique, so table() finds exactly this reply even though other
		// tests write to the same server data.
		String content = "回复" + System.nanoTime();
		((EditText) a.findViewById(R.id.ra_content_edit)).setText(content);
		a.findViewById(R.id.ra_save_txt).performClick();
		assertTrue(settle(a::isFinishing));
		assertEquals(6, shadowOf(a).getResultCode());
		assertEquals(1, table("replies", "content", content).size());

		// Hands the reply screen's result back to the post screen, which then reloads and shows
		// the new reply.
		shadowOf(post).receiveResult(asked.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
		assertTrue(settle(() -> rows(replies).contains(content)));
	}

	/** Empty title or content refused; a post with a camera photo is stored, listed in its column and shows that photo. */
	@Test
	public void newPost() throws Exception {
		PostsActivity posts = open(PostsActivity.class, routed("action|postCategory|1"));
		posts.findViewById(R.id.pa_new_txt).performClick();
		PostingActivity a = open(PostingActivity.class, started());
		a.findViewById(R.id.pg_submit_txt).performClick();
		// Title is checked before content, so the first refusal names the title.
		assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
		String title = "新帖" + System.nanoTime();
		((EditText) a.findViewById(R.id.pg_title_edit)).setText(title);
		a.findViewById(R.id.pg_submit_txt).performClick();
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		((EditText) a.findViewById(R.id.pg_content_edit)).setText("周五晚上一起跑步");
		((RadioGroup) a.findViewById(R.id.pg_column_radio)).getChildAt(2).performClick();

		a.findViewById(R.id.pg_addimg_img).performClick();
		assertTrue(a.popupWindow.isShowing());
		a.popupWindow.getContentView().findViewById(R.id.zx_btn).performClick();
		takePhoto(a);
		// The photo is decoded and shown as a bitmap before submitting.
		assertNotNull(((BitmapDrawable) ((ImageView) a.findViewById(R.id.pg_showimg_img)).getDrawable()).getBitmap());

		a.findViewById(R.id.pg_submit_txt).performClick();
		assertTrue(settle(a::isFinishing));
		assertEquals("发帖成功", ShadowToast.getTextOfLatestToast());
		// The photo is uploaded first, and the post refers to it by attachImageIds.
		assertNotNull(lastRequest("savePost").get("attachImageIds"));
		assertEquals(3L, table("posts", "title", title).get(0).get("clumnId"));
		ListView list = open(PostsActivity.class, routed("action|postCategory|3")).findViewById(R.id.pa_xListView);
		assertTrue(settle(() -> rows(list).contains(title)));

		// The newest post in column 3 is expected at position 1, the first data row.
		list.performItemClick(null, 1, list.getAdapter().getItemId(1));
		PostContentActivity post = open(PostContentActivity.class, started());
		ViewGroup images = post.findViewById(R.id.pca_imgs_layout);
		assertTrue(settle(() -> images.getChildCount() == 1));
		ImageView shown = (ImageView) images.getChildAt(0);
		// Width 64 is the width jpeg() writes, so this is the test's own photo, loaded back for
		// display.
		assertTrue(settle(() -> shown.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth() == 64));
		byte[] photo = Files.readAllBytes(new File(a.savedPath).toPath());
		boolean served = false;
		for (File f : post.imageLoader.getDiskCache().getDirectory().listFiles()) {
			// At least one file in the image loader's disk cache must equal the saved photo byte
			// for byte.
			served |= f.isFile() && Arrays.equals(photo, Files.readAllBytes(f.toPath()));
		}
		assertTrue(served);
	}

	/** The categories of MerchantsCategoryConfig with counts and two recommended merchants. */
	@Test
	public void merchantCategories() {
		MerchantsActivity a = open(MerchantsActivity.class, routed("action|merchants"));
		ListView list = a.findViewById(R.id.m_list);
		// Four categories.
		assertTrue(settle(() -> count(list) == 4));
		String food = AppLauncher.texts(list.getAdapter().getView(0, null, list));
		// The first row holds the category name, its merchant count and two recommended merchant
		// names.
		for (String s : new String[] { "美食", "11", "老王面馆", "川味小厨" }) {
			assertTrue(s, food.contains(s));
		}
		assertTrue(AppLauncher.texts(list.getAdapter().getView(1, null, list)).contains("便利超市"));
	}

	/** A category row opens its merchants; load more pages; a tab switches the type. */
	@Test
	public void merchantsOfAType() {
		MerchantsActivity cats = open(MerchantsActivity.class, routed("action|merchants"));
		ListView catList = cats.findViewById(R.id.m_list);
		assertTrue(settle(() -> count(catList) == 4));
		catList.performItemClick(null, 0, catList.getAdapter().getItemId(0));
		MerchantsByTypeActivity a = open(MerchantsByTypeActivity.class, started());
		ListView list = a.findViewById(R.id.mbta_xListView);
		assertTrue(settle(() -> count(list) == 10));
		assertEquals("美食", lastRequest("getMerchants").get("merchType"));
		loadMore(list);
		// The food type has 11 merchants: ten on page 1 and one on page 2.
		assertTrue(settle(() -> count(list) == 11));
		assertEquals("2", lastRequest("getMerchants").get("pageNum"));

		((ViewGroup) a.findViewById(R.id.mbta_imgs_layout)).getChildAt(1).performClick();
		assertTrue(settle(() -> count(list) == 2));
		assertEquals("购物", ((TextView) a.findViewById(R.id.mbta_title_txt)).getText().toString());
		assertTrue(rows(list).contains("便利超市"));

		// no client config at all: the screen lists the merchants of the category it was sent
		AppState.merchantCategories = null;
		// Clears both the in-memory categories and the stored client config, so the screen has no
		// category list to use.
		RuntimeEnvironment.getApplication().getSharedPreferences("clientConfigService", Context.MODE_MULTI_PROCESS).edit().clear().commit();
		MerchantsByTypeActivity bare = open(MerchantsByTypeActivity.class, routed("action|merchants|美食|美食"));
		ListView bareList = bare.findViewById(R.id.mbta_xListView);
		assertTrue(settle(() -> count(bareList) == 10));
		assertEquals("美食", lastRequest("getMerchants").get("merchType"));
	}

	/** A merchant row opens its detail; dial and navigation; toasts when phone or coordinate is missing. */
	@Test
	public void merchantDetail() {
		MerchantsByTypeActivity byType = open(MerchantsByTypeActivity.class, routed("action|merchants|美食|美食"));
		ListView list = byType.findViewById(R.id.mbta_xListView);
		assertTrue(settle(() -> count(list) == 10));
		list.performItemClick(null, 1, list.getAdapter().getItemId(1));
		MerchantDetailActivity a = open(MerchantDetailActivity.class, started());
		ListView coupons = a.findViewById(R.id.mda_sale_list);
		assertTrue(settle(() -> count(coupons) == 2));
		String shown = texts(a);
		for (String s : new String[] { "老王面馆", "手工拉面", "0571-86000001", "东门商铺1号" }) {
			assertTrue(s, shown.contains(s));
		}
		ViewGroup images = a.findViewById(R.id.mda_imgs_layout);
		assertEquals(ImageView.class, images.getChildAt(0).getClass());
		// The image layout has an image first, then a caption for some pictures. The concatenated
		// texts run name, caption and the next name.
		assertTrue(AppLauncher.texts(images).contains("图片302\n图片302说明\n图片303\n"));
		assertTrue(rows(coupons).contains("满30元可用\n满减\n"));
		a.findViewById(R.id.mda_phone_img).performClick();
		Intent dial = started();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:0571-86000001", dial.getDataString());
		a.findViewById(R.id.mda_navigation_img).performClick();
		Intent map = started();
		assertEquals(WebActivity.class.getName(), map.getComponent().getClassName());
		String name = "%E8%80%81%E7%8E%8B%E9%9D%A2%E9%A6%86"; // 老王面馆, encoded for the query
		// The query carries the merchant's coordinates, and the URL-encoded name appears twice, as
		// name and dev.
		assertEquals("http://mo.amap.com?q=120.150,30.280&name=" + name + "&dev=" + name, map.getStringExtra("url"));

		// The merchant at position 3 has neither a phone number nor a coordinate.
		list.performItemClick(null, 3, list.getAdapter().getItemId(3));
		MerchantDetailActivity none = open(MerchantDetailActivity.class, started());
		assertTrue(settle(() -> texts(none).contains("早点铺")));
		none.findViewById(R.id.mda_phone_img).performClick();
		assertEquals("对不起，该商户暂无电话信息", ShadowToast.getTextOfLatestToast());
		none.findViewById(R.id.mda_navigation_img).performClick();
		assertEquals("对不起，该商户暂无导航信息", ShadowToast.getTextOfLatestToast());
		// Neither refusal may start an activity.
		assertEquals(null, started());
	}

	/** Publish opens AdvicePublishActivity, close finishes. */
	@Test
	public void advice() {
		AdviceActivity a = open(AdviceActivity.class, new Intent());
		a.findViewById(R.id.ad_publish_txt).performClick();
		assertEquals(AdvicePublishActivity.class.getName(), started().getComponent().getClassName());
		a.findViewById(R.id.ad_close_txt).performClick();
		assertTrue(a.isFinishing());
	}

	/** The type spinner; camera and album pictures are scaled, rotated, saved and shown. */
	@Test
	public void advicePublishTypeAndPictures() throws Exception {
		AdvicePublishActivity a = open(AdvicePublishActivity.class, new Intent());
		Spinner type = a.findViewById(R.id.ap_type_spinner);
		// The type spinner has four entries. Selecting entry 2 updates selectedIndex through the
		// listener.
		assertEquals(4, type.getCount());
		type.setSelection(2);
		assertTrue(settle(() -> a.selectedIndex == 2));
		ImageView shown = a.findViewById(R.id.ap_showimg_img);

		a.findViewById(R.id.ap_addimg_img).performClick();
		a.popupWindow.getContentView().findViewById(R.id.zx_btn).performClick();
		takePhoto(a);
		assertNotNull(((BitmapDrawable) shown.getDrawable()).getBitmap());

		// The drawable is cleared, so the next assertion proves the album pick set a new image.
		shown.setImageDrawable(null);
		a.findViewById(R.id.ap_addimg_img).performClick();
		a.popupWindow.getContentView().findViewById(R.id.bd_btn).performClick();
		IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(0, pick.requestCode);
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
		// The file must exist before the result arrives, because MediaStand's query answers every
		// pick with this file's path.
		jpeg(MediaStand.PICKED);
		shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		assertNotNull(((BitmapDrawable) shown.getDrawable()).getBitmap());
		// Processed pictures are saved in the myImage folder on external storage.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "myImage").list().length > 0);
	}

	/** Keywords and btn_search send searchCommunity; rows show name and region. */
	@Test
	public void communitySearch() throws Exception {
		ActivityChooseCommunity a = open(ActivityChooseCommunity.class, new Intent());
		((EditText) a.findViewById(R.id.et_keywords)).setText("阳光");
		int searches = sent("searchCommunity");
		// Only logs written by these two searches are checked below.
		ShadowLog.clear();
		a.findViewById(R.id.btn_search).performClick();
		a.findViewById(R.id.btn_search).performClick(); // again before the first answer is back: one answer is shown
		ListView list = a.findViewById(R.id.lv_result);
		assertTrue(settle(() -> sent("searchCommunity") == searches + 2));
		// Waits so that a late second answer would have arrived and could double the rows before
		// the count is checked.
		Thread.sleep(300);
		assertTrue(settle(() -> count(list) >= 2));
		// Exactly two rows, so the two answers were not both appended.
		assertEquals(2, count(list));
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ApiClient")) { // no keywords or session in the log
			assertFalse(item.msg, item.msg.contains("阳光") || item.msg.contains(SessionStore.getSessionId()));
		}
		assertEquals("阳光", lastRequest("searchCommunity").get("keywords"));
		String shown = rows(list);
		for (String s : new String[] { "阳光花园", "西湖区", "阳光新城", "余杭区" }) {
			assertTrue(s, shown.contains(s));
		}
		// A community that does not match the keywords is not listed.
		assertFalse(shown.contains("翠湖苑"));
	}

	// ---- helpers ----

	/** Data rows of a list (its header and footer rows left out). */
	private static int count(ListView list) {
		// With no adapter the count is 0. For example, 12 adapter rows with one header and one
		// footer give 10.
		return list.getAdapter() == null ? 0
				: list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** Texts of every row the list's adapter holds. */
	private static String rows(ListView list) {
		StringBuilder all = new StringBuilder();
		// Header and footer rows are included, and each row's texts are appended with no
		// separator.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			all.append(AppLauncher.texts(list.getAdapter().getView(i, null, list)));
		}
		return all.toString();
	}

	/** The camera answers request 1: it writes its picture to EXTRA_OUTPUT and returns RESULT_OK. */
	private static void takePhoto(Activity a) throws Exception {
		IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(1, camera.requestCode);
		// EXTRA_OUTPUT holds a file URI; the picture is written to its path.
		jpeg(new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
		// The result intent is null because the picture is already in the file.
		shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null);
	}

	private static File jpeg(File file) throws Exception {
		file.getParentFile().mkdirs();
		// A black 64x48 RGB image; the parent folders are created first so the write cannot fail
		// on a missing folder.
		ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", file);
		return file;
	}

	/** The rows of a server table whose key has that value. */
	private List<JSONObject> table(String name, String key, Object value) {
		List<JSONObject> found = new ArrayList<JSONObject>();
		// Reads under the server lock, since the fake server may change its tables while a test
		// reads them.
		synchronized (server) {
			for (Object row : (List<?>) server.data().get(name)) {
				// Both sides go through String.valueOf, so 1, 1L and "1" all match. A row without
				// the key matches only the value "null".
				if (String.valueOf(value).equals(String.valueOf(((JSONObject) row).get(key)))) {
					found.add((JSONObject) row);
				}
			}
		}
		return found;
	}

	/** The media store: a scanned file keeps its file URI; any picked image is the file PICKED. */
	public static class MediaStand extends ContentProvider {
		/**
		 * Lives in the app's cache folder; tests write it with jpeg() before answering a pick.
		 */
		static final File PICKED = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");

		public boolean onCreate() {
			return true;
		}

		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			// Answers any call with a file URI for the path given as arg, under EXTRA_STREAM.
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}

		public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
			// Ignores the URI, columns and selection and returns a single row whose DATA column is
			// PICKED's path.
			MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.MediaColumns.DATA });
			cursor.addRow(new Object[] { PICKED.getPath() });
			return cursor;
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String where, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String where, String[] args) {
			return 0;
		}
	}
}
