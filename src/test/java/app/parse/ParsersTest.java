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
		assertEquals("YGHY", ((NavItem) AppState.pendingItems.get(0)).getUrl());
		assertEquals(1, AppState.cachedItems.size() * AppState.unreadItems.size() * AppState.selectedItems.size());
		assertEquals("http://h/r", AppState.uiHandler.downloadUrl);
		assertEquals("邻里闲聊", ((Settings) AppState.appConfig.getDeviceId().get(0)).getNote());
		assertEquals(5L, (long) AppState.userId);
		assertEquals("http://h/app.apk", AppState.userName);

		// no communities, HTMLPageURLConfig or BBSConfig: those keep their old values, the others are replaced
		Object bbs = AppState.appConfig, communities = AppState.pendingItems;
		ClientConfigParser.apply("{\"IndexActionButtonsConfig\":[],\"MerchantsCategoryConfig\":[],"
				+ "\"LifeServiceActionButtonsConfig\":[],\"AndroidPhoneVer\":6}");
		assertTrue(AppState.cachedItems.isEmpty() && AppState.selectedItems.isEmpty());
		assertSame(communities, AppState.pendingItems);
		assertEquals("http://h/homebase", AppState.uiHandler.getUrl());
		assertSame(bbs, AppState.appConfig);
		assertEquals(6L, (long) AppState.userId);
	}

	@Test
	public void pagesOfTextThatIsNoObjectAreEmpty() throws Exception {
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
		assertEquals("zhang", user.getToken());
		assertEquals(30, user.getTimeout());
		assertTrue(user.getLoggedIn());
		assertEquals(2, user.getVersion());
		assertEquals("1990-05-01", user.getRegion());
		assertEquals("501", user.getLanguage());
		assertEquals(Integer.valueOf(4), user.getBanner().getId());
		assertEquals("阳光花园", user.getBanner().c());
		assertEquals("010-8888", user.getBanner().getName());
		assertEquals("010-8888", user.getBanner().getPhone());

		assertNull(UserInfoParser.parse(null));
		assertNull(UserInfoParser.parse("<html>"));
		assertNull(UserInfoParser.parse("{\"id\":12,\"loginName\":\"zhang\"}"));	// no community
	}

	@Test
	public void articleKeepsItsImages() {
		Post post = InformationArticleParser.parse("{\"id\":9,\"title\":\"停水通知\",\"createTime\":\"2015-03-01 08:00\","
				+ "\"viewTimes\":40,\"headerImgId\":7,\"headerImg\":" + IMG + ",\"action\":\"\",\"content\":\"明天停水\","
				+ "\"attachImgs\":[" + IMG + "," + IMG.replace("7", "8") + "]}");
		assertEquals("停水通知", post.getAuthor());
		assertEquals("明天停水", post.getBody());
		assertEquals(2, post.getComments().size());
		ArticleDetail img = (ArticleDetail) post.getComments().get(1);
		assertEquals(8, img.getId());
		assertEquals("新装", img.getReference());
	}

	@Test
	public void merchantListAndPostPage() throws Exception {
		ArrayList merchants = MerchantParser.parseMerchantList("{\"total\":2,\"list\":[{\"id\":5,\"shopName\":\"面馆\","
				+ "\"shopIconId\":7,\"shopIcon\":" + IMG + ",\"phone\":\"123\",\"profits\":{\"list\":[{\"id\":1,"
				+ "\"title\":\"九折\",\"type\":\"discount\",\"intro\":\"全场九折\"}]}},{\"shopName\":\"无id\"}]}");
		assertEquals(1, merchants.size());	// the item without id ends the list
		Event shop = (Event) merchants.get(0);
		assertEquals("面馆", shop.b());
		assertEquals(7, shop.h());
		assertEquals("全场九折", ((Coupon) shop.getAttendees().get(0)).getTitle());

		String reply = "{\"id\":21,\"proprietorName\":\"李四\",\"time\":\"2015-03-02\",\"content\":\"同意\"}";
		Layout page = PostContentAndReplyParser.parsePostContentAndReply("{\"pageSize\":10,\"total\":2,\"maxPageNum\":1,"
				+ "\"pageNum\":1,\"post\":{\"id\":20,\"title\":\"周末活动\",\"clumnId\":3,\"content\":\"一起爬山\","
				+ "\"attachImgs\":[" + IMG + "]},\"replyList\":[" + reply + "," + reply + "]}");
		assertEquals("周末活动", page.getConfig().getIconName());
		assertEquals(1, page.getConfig().getLayers().size());
		assertEquals(2, page.getItems().size());
		assertEquals("李四", ((Style) page.getItems().get(1)).getBorderColor());
		assertEquals("同意", ((Style) page.getItems().get(1)).getFontFamily());
		assertNull(PostContentAndReplyParser.parsePostContentAndReply("{\"total\":2}"));
	}
}
