/*
 * Calls the app's request and parser classes directly against the gateway server, with no
 * activity, to check the start config reply and the login password rule. Each test starts with no
 * session id; after the first getClientConfig the session id is set, and request() sends it with
 * every later command.
 */
package com.hd.jzbclientofandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.parse.ClientConfigParser;
import app.parse.UserInfoParser;
import model.AppConfig;
import model.ImageUrls;
import model.NavItem;
import service.AppState;
import service.RequestResult;
import service.UserSession;

/** The app's request and parser code against the stand-in gateway: the start config and the login rule. */
@RunWith(RobolectricTestRunner.class)
public class GatewayProtocolTest {

	@Before
	public void startGateway() {
		TestGateway.start();
		// Cleared so each test starts like a fresh app, with no session sent on the first request.
		UserSession.sessionId = null;
	}

	/**
	 * Pairs are read two at a time as key and value; with an odd count the last key reaches
	 * pairs[i + 1] and throws, where JobTest.request drops it.
	 */
	private static RequestResult request(String cmd, String... pairs) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("cmd", cmd);
		params.put("sessionId", UserSession.sessionId);
		for (int i = 0; i < pairs.length; i += 2) {
			params.put(pairs[i], pairs[i + 1]);
		}
		ImageUrls urls = new ImageUrls();
		urls.setParams(params);
		return new RequestResult(urls);
	}

	@Test
	public void startConfigFillsAppState() {
		// as StartupConfigTask sends it: no session yet, termType 121 (replaced by 3)
		RequestResult result = request("getClientConfig", "termType", "121");

		assertEquals(0, result.getRetCode());
		assertFalse(UserSession.sessionId.isEmpty());
		ClientConfigParser.apply(result.getRetObjs());
		assertEquals("YGHY", ((NavItem) AppState.communities.get(0)).getCode());
		assertEquals(8, AppState.indexActionButtons.size());
		assertEquals(4, AppState.merchantCategories.size());
		assertEquals(6, AppState.lifeServiceButtons.size());
		assertTrue(AppState.htmlPageUrls.getMallPage().startsWith(ImageUrls.getHost()));
		assertTrue(AppState.htmlPageUrls.getMallPage().contains("homebase"));
		assertEquals(4, AppState.bbsConfig.getColumns().size());
		// With no phoneVer property the gateway reports version 1.
		assertEquals(Long.valueOf(1), AppState.latestVersion);
		assertEquals(ImageUrls.getHost() + "/download/jzb_client.apk", AppState.latestAppUrl);
	}

	@Test
	public void loginChecksPasswordAndAnswersTheUser() {
		// Config first, so the login requests carry a session id.
		request("getClientConfig");
		assertEquals(1, request("proprietorLogin", "loginName", "zhangsan", "loginPsw", "wrong").getRetCode());
		RequestResult ok = request("proprietorLogin", "loginName", "zhangsan", "loginPsw", "123456");
		assertEquals(0, ok.getRetCode());
		AppConfig user = UserInfoParser.parse(ok.getRetObjs());
		assertEquals("zhangsan", user.getLoginName());
		// 1 is the sex value the centre shows as male.
		assertEquals(1, user.getSex());
		assertEquals("阳光花园", user.getCommunity().getName());
		assertEquals("0571-88886666", user.getCommunity().getPhone());
	}
}
