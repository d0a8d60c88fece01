/*
 * Feeds gateway JSON to the app's parsers and checks the model objects and AppState fields that
 * the screens would read. The config test applies two configs in a row to the static AppState, so
 * its second half depends on the first; the other tests check only return values. Bad input must
 * give empty lists or null rather than exceptions.
 */
package app.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import model.AppConfig;
import model.ArticleDetail;
import model.Coupon;
import model.Event;
import model.Layout;
import model.NavItem;
import model.Post;
import model.Settings;
import model.Style;
import service.AppState;

/** The parsers fed with the gateway's retObjs, read back as the screens read them. */
@RunWith(RobolectricTestRunner.class)
public class ParsersTest {
	/**
	 * One image object reused inline in several payloads; its only '7' is the id, so replace("7",
	 * "8") yields a second image with id 8.
	 */
	private static final String IMG = "{\"id\":7,\"title\":\"门口\",\"intro\":\"新装\",\"idx\":1}";

	@Test
	public void clientConfigFillsAppStateAndSkipsAMissingSection() {
		ClientConfigParser.apply("{\"CommunitiesConfig\":[[1,\"阳光花园\",\"/res/c.png\",\"YGHY\"]],"
				+ "\"IndexActionButtonsConfig\":[[\"/res/a.png\",\"公告\",\"action|privMsg\"]],"
				+ "\"MerchantsCategoryConfig\":[[\"/res/m.png\",\"美食\",\"food\"]],"
				+ "\"LifeServiceActionButtonsConfig\":[[\"/res/l.png\",\"报修\",\"action|call|pm\"]],"
				+ "\"HTMLPageURLConfig\":{\"mallPage\":\"http://h/homebase\",\"resetPswPage\":\"http://h/r\",\"forgetPswPage\":\"http://h/f\"},"
				+ "\"BBSConfig\":{\"clumns\":[{\"id\":3,\"shortTitle\":\"闲聊\",\"createAble\":true,\"fullTitle\":\"邻里闲聊\"}],\"defaultPostTypeId\":1},"
				+ "\"AndroidPhoneVer\":5,\"AndroidPhoneAppURL\":\"http://h/app.apk\"}");
		// Each community entry is an array of rank, name, icon and code, so the code sits at index
		// 3.
		assertEquals("YGHY", ((NavItem) AppState.communities.get(0)).getCode());
		// Sizes are non-negative, so the product is 1 only when each of the three lists has
		// exactly one entry.
		assertEquals(1, AppState.indexActionButtons.size() * AppState.merchantCategories.size() * AppState.lifeServiceButtons.size());
		assertEquals("http://h/r", AppState.htmlPageUrls.resetPswPage);
		assertEquals("邻里闲聊", ((Settings) AppState.bbsConfig.getColumns().get(0)).getFullTitle());
		assertEquals(5L, (long) AppState.latestVersion);
		assertEquals("http://h/app.apk", AppState.latestAppUrl);

		// no communities, HTMLPageURLConfig or BBSConfig: those keep their old values, the others are replaced
		Object bbs = AppState.bbsConfig, communities = AppState.communities;
		ClientConfigParser.apply("{\"IndexActionButtonsConfig\":[],\"MerchantsCategoryConfig\":[],"
				+ "\"LifeServiceActionButtonsConfig\":[],\"AndroidPhoneVer\":6}");
		// Arrays that are present but empty replace the old lists, unlike sections that are
		// absent.
		assertTrue(AppState.indexActionButtons.isEmpty() && AppState.lifeServiceButtons.isEmpty());
		assertSame(communities, AppState.communities);
		assertEquals("http://h/homebase", AppState.htmlPageUrls.getMallPage());
		assertSame(bbs, AppState.bbsConfig);
		assertEquals(6L, (long) AppState.latestVersion);
	}

	@Test
	public void pagesOfTextThatIsNoObjectAreEmpty() throws Exception {
		// Covers null, non-JSON text and a JSON array that is not an object; each parser must
		// return an empty list for all three.
		for (String bad : new String[] { null, "<html>", "[1]" }) {
			assertTrue(InformationArticleParser2.parseArticlePage(bad).isEmpty());
			assertTrue(MerchantParser.parseMerchantList(bad).isEmpty());
			assertTrue(PostParser.parsePostPage(bad).isEmpty());
			assertTrue(ProfitParser.parseProfitPage(bad).isEmpty());
			assertTrue(MyOrderParser.parseMyOrderList(bad).isEmpty());
		}
	}

	@Test
	public void userInfoGivesTheUserAndCommunity() {
		AppConfig user = UserInfoParser.parse("{\"id\":12,\"loginName\":\"zhang\",\"points\":30,\"audited\":true,"
				+ "\"realName\":\"张三\",\"nick\":\"小张\",\"birthday\":\"1990-05-01\",\"sex\":2,\"mobile\":\"13800000000\","
				+ "\"buildNum\":\"3\",\"unitNum\":\"2\",\"roomNum\":\"501\","
				+ "\"community\":{\"id\":4,\"name\":\"阳光花园\",\"code\":\"YGHY\",\"pmPhone\":\"010-8888\"}}");
		assertEquals(12, user.getUserId());
		assertEquals("zhang", user.getLoginName());
		assertEquals(30, user.getPoints());
		assertTrue(user.getAudited());
		assertEquals(2, user.getSex());
		assertEquals("1990-05-01", user.getBirthday());
		assertEquals("501", user.getRoomNum());
		// Community ids are boxed Integers, so the expected value is boxed to match
		// assertEquals(Object, Object).
		assertEquals(Integer.valueOf(4), user.getCommunity().getId());
		assertEquals("阳光花园", user.getCommunity().getName());
		assertEquals("010-8888", user.getCommunity().getPhone());
		assertEquals("010-8888", user.getCommunity().getPhone());

		// Null input and non-JSON text must both parse to null rather than throw.
		assertNull(UserInfoParser.parse(null));
		assertNull(UserInfoParser.parse("<html>"));
		assertNull(UserInfoParser.parse("{\"id\":12,\"loginName\":\"zhang\"}"));	// no community
	}

	@Test
	public void articleKeepsItsImages() {
		Post post = InformationArticleParser.parse("{\"id\":9,\"title\":\"停水通知\",\"createTime\":\"2015-03-01 08:00\","
				+ "\"viewTimes\":40,\"headerImgId\":7,\"headerImg\":" + IMG + ",\"action\":\"\",\"content\":\"明天停水\","
				+ "\"attachImgs\":[" + IMG + "," + IMG.replace("7", "8") + "]}");
		assertEquals("停水通知", post.getTitle());
		assertEquals("明天停水", post.getContent());
		// Both attachImgs entries are kept, in payload order.
		assertEquals(2, post.getAttachImgs().size());
		ArticleDetail img = (ArticleDetail) post.getAttachImgs().get(1);
		assertEquals(8, img.getId());
		assertEquals("新装", img.getIntro());
	}

	@Test
	public void merchantListAndPostPage() throws Exception {
		// Offers arrive as an object wrapping a list, and the second merchant has no id.
		ArrayList merchants = MerchantParser.parseMerchantList("{\"total\":2,\"list\":[{\"id\":5,\"shopName\":\"面馆\","
				+ "\"shopIconId\":7,\"shopIcon\":" + IMG + ",\"phone\":\"123\",\"profits\":{\"list\":[{\"id\":1,"
				+ "\"title\":\"九折\",\"type\":\"discount\",\"intro\":\"全场九折\"}]}},{\"shopName\":\"无id\"}]}");
		assertEquals(1, merchants.size());	// the item without id ends the list
		Event shop = (Event) merchants.get(0);
		assertEquals("面馆", shop.getShopName());
		assertEquals(7, shop.getShopIconId());
		// The merchant's nested offers parse into Coupon objects.
		assertEquals("全场九折", ((Coupon) shop.getProfits().get(0)).getIntro());

		String reply = "{\"id\":21,\"proprietorName\":\"李四\",\"time\":\"2015-03-02\",\"content\":\"同意\"}";
		// The post's column id uses the key "clumnId", and replies come under "replyList".
		Layout page = PostContentAndReplyParser.parsePostContentAndReply("{\"pageSize\":10,\"total\":2,\"maxPageNum\":1,"
				+ "\"pageNum\":1,\"post\":{\"id\":20,\"title\":\"周末活动\",\"clumnId\":3,\"content\":\"一起爬山\","
				+ "\"attachImgs\":[" + IMG + "]},\"replyList\":[" + reply + "," + reply + "]}");
		assertEquals("周末活动", page.getPost().getTitle());
		assertEquals(1, page.getPost().getAttachImgs().size());
		// Two identical replies stay two entries; nothing removes duplicates.
		assertEquals(2, page.getReplies().size());
		assertEquals("李四", ((Style) page.getReplies().get(1)).getProprietorName());
		assertEquals("同意", ((Style) page.getReplies().get(1)).getContent());
		// Without a post object the whole page parses to null.
		assertNull(PostContentAndReplyParser.parsePostContentAndReply("{\"total\":2}"));
	}
}
