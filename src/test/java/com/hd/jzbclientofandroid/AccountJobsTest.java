/*
 * Drives the account screens under Robolectric against the gateway server that JobTest starts:
 * start-up, login, registration, password pages, personal centre, profile edit, logout, update
 * download and exit. Each test opens activities with open or AppLauncher.show and types into their
 * views or clicks them. It then uses settle or next to run the main looper until a worker's result
 * lands or another activity starts. Assertions read started intents, toasts, shared preferences,
 * the server's stored data and its request counts from sent, so counts are taken before the action
 * they measure. Tests that change system properties or static state such as AppState.latestVersion
 * put it back in finally blocks, so later tests meet the usual gateway.
 */
package com.hd.jzbclientofandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.security.Permission;
import java.util.List;

import org.json.simple.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import com.hd.jzbclientofandroid.view.main.MainActivity;
import com.tencent.android.tpush.XGPushManager;

import app.parse.ClientConfigParser;
import host.AppLauncher;
import model.AppConfig;
import model.ImageUrls;
import service.AppState;
import service.UserSession;

/** Start, log in, register, password pages, personal centre, profile, log out, update, exit, re-login. */
public class AccountJobsTest extends JobTest {

	/**
	 * Opens preferences under the same file names and mode that JobTest.logIn writes, so reads
	 * here see what logIn or the app stored.
	 */
	private static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_MULTI_PROCESS);
	}

	/** Settles until the app starts an activity and answers its intent. */
	private static Intent next() {
		// A one-slot array lets the lambda keep the intent, since a lambda can only capture
		// effectively final locals. started() removes the intent from the queue, so it must be
		// kept here rather than asked for twice. If settle times out, the answer is null.
		Intent[] it = new Intent[1];
		settle(() -> (it[0] = started()) != null);
		return it[0];
	}

	/**
	 * Only for explicit intents; an intent with no component, like the ACTION_VIEW ones below,
	 * would throw here.
	 */
	private static String target(Intent intent) {
		return intent.getComponent().getClassName();
	}

	/**
	 * Expected address of a built-in page, for example page("guide.html") gives the host followed
	 * by "/page/guide.html".
	 */
	private static String page(String name) {
		return ImageUrls.getHost() + "/page/" + name;
	}

	private static void click(Dialog dialog, int button) {
		((AlertDialog) dialog).getButton(button).performClick();
		// Runs the work the button handler posted, such as dismissing the dialog or showing the
		// next one, before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the action with System.exit trapped, as the device would end the process; answers whether it exited. */
	private static boolean exits(Runnable action) {
		// Kept so the finally block can restore it and later tests run with exit allowed again.
		SecurityManager old = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				// The exception unwinds out of action.run into the catch below, so the JVM running
				// the tests keeps going and the call answers true.
				throw new SecurityException("exit " + status);
			}
		});
		try {
			action.run();
			return false;
		} catch (SecurityException e) {
			return true;
		} finally {
			System.setSecurityManager(old);
		}
	}

	@Test
	public void freshStartReachesLoginAfterSplash() throws Exception {
		// Counted before launch, so the last assertion proves exactly one config request for this
		// start.
		int configs = sent("getClientConfig");
		// Start time, to show the splash screen holds for at least 3 s before login opens.
		long t0 = System.currentTimeMillis();
		AppLauncher.show(new Intent(RuntimeEnvironment.getApplication(), StartActivity.class));
		Intent login = next();
		assertEquals(LoginActivity.class.getName(), target(login));
		assertTrue(System.currentTimeMillis() - t0 >= 3000);
		// With gateway.phoneVer left unset the extra is "no"; updateDownloadsAndInstalls sets it
		// and expects "yes".
		assertEquals("no", login.getStringExtra("isUpdate"));
		assertEquals(configs + 1, sent("getClientConfig"));
	}

	@Test
	public void savedLoginGoesToMainTabs() throws Exception {
		// Saved credentials make the start screen log in by itself instead of opening the login
		// screen.
		LoginActivity.saveCredentials(RuntimeEnvironment.getApplication(), "zhangsan", "123456");
		StartActivity start = (StartActivity) AppLauncher.show(new Intent(RuntimeEnvironment.getApplication(), StartActivity.class));
		// Zeroing the splash delay keeps this test from waiting out the splash that the first test
		// times.
		start.splashDelay = 0;
		Intent main = next();
		assertEquals(MainActivity.class.getName(), target(main));
		assertEquals("zhangsan", AppConfig.instance.getLoginName());
		// The server maps the session the app received to user id 1, so the login really went
		// through the gateway.
		assertEquals(1L, server.userOf(UserSession.sessionId));
		MainActivity tabs = open(MainActivity.class, main);
		for (String tab : new String[] {"首页", "物业服务", "生活服务", "社区广场", "在线商城"}) {
			assertNotNull(shadowOf(tabs.getTabHost()).getSpecByTag(tab));
		}
		// The tab labels must appear in this order in the rendered text.
		assertTrue(texts(tabs).contains("首页\n物业服务\n生活服务\n社区广场\n在线商城\n"));
	}

	@Test
	public void noNetworkToasts() throws Exception {
		// Kept so the finally block can put the usual gateway address back.
		String host = System.getProperty("gateway.host");
		// Points the app at an address where no gateway answers, so the config request fails.
		System.setProperty("gateway.host", "http://127.0.0.1:1");
		try {
			AppLauncher.show(new Intent(RuntimeEnvironment.getApplication(), StartActivity.class));
			assertTrue(settle(() -> ShadowToast.getTextOfLatestToast() != null));
		} finally {
			System.setProperty("gateway.host", host);
		}
		assertEquals("网络异常，请检查网络后，再尝试打开！", ShadowToast.getTextOfLatestToast());
		// On failure the start screen stays put and opens no other activity.
		assertNull(started());

		// a config reply that does not parse, with no version known yet: the same toast, no crash
		ShadowToast.reset();
		Long version = AppState.latestVersion;
		// No known version covers the path where nothing from an earlier config can stand in for
		// the failed reply.
		AppState.latestVersion = null;
		// Names the command whose reply the gateway garbles.
		System.setProperty("gateway.garble", "getClientConfig");
		try {
			AppLauncher.show(new Intent(RuntimeEnvironment.getApplication(), StartActivity.class));
			assertTrue(settle(() -> ShadowToast.getTextOfLatestToast() != null));
		} finally {
			System.clearProperty("gateway.garble");
			AppState.latestVersion = version;
		}
		assertEquals("网络异常，请检查网络后，再尝试打开！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void loginSavesCredentialsAndOpensMain() {
		LoginActivity login = open(LoginActivity.class, new Intent());
		login.usernameInput.setText("zhangsan");
		login.passwordInput.setText("123456");
		// System.out is captured during the login, so the test can check that neither the password
		// nor the session id is printed.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		Intent main;
		try {
			login.findViewById(R.id.login_btn).performClick();
			main = next();
		} finally {
			// Restored in finally, so a failing click does not leave output captured for later
			// tests.
			System.setOut(out);
		}
		assertEquals(MainActivity.class.getName(), target(main));
		// The user id extra matches the server's id for this user.
		assertEquals("1", main.getStringExtra("userID"));
		assertFalse(printed.toString().contains("123456"));
		assertFalse(printed.toString().contains(UserSession.sessionId));
		assertEquals("zhangsan", AppConfig.instance.getLoginName());
		// The login screen stores the password in the "name&password" preferences; logout later
		// blanks only this value.
		assertEquals("123456", prefs("name&password").getString("password", null));
		assertTrue(prefs("isLogined").getBoolean("isLogined", false));
	}

	@Test
	public void badPasswordAndEmptyField() {
		LoginActivity login = open(LoginActivity.class, new Intent());
		login.usernameInput.setText("zhangsan");
		login.passwordInput.setText("wrong");
		// The done action on the password field submits just as the login button does.
		login.passwordInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertTrue(settle(() -> "用户名不存在或密码不正确".equals(ShadowToast.getTextOfLatestToast())));
		assertNull(started());
		// Counted after the wrong-password attempt, so the empty-field attempt below must add no
		// request.
		int logins = sent("proprietorLogin");
		login.passwordInput.setText("");
		login.findViewById(R.id.login_btn).performClick();
		// Checked without settle: the empty-field check answers at once, before any request.
		assertEquals("登录名或者密码不能为空", ShadowToast.getTextOfLatestToast());
		assertEquals(logins, sent("proprietorLogin"));
	}

	@Test
	public void registerReturnsToLoginAndLogsIn() {
		// Config is applied first so the registration screen's community spinner has entries.
		ClientConfigParser.apply(request("getClientConfig").getRetObjs());
		LoginActivity login = open(LoginActivity.class, new Intent());
		login.findViewById(R.id.register_btn).performClick();
		// This reads the for-result record; started() then drops the same start from the
		// application's queue, so the next() at the end sees only the main screen.
		Intent ask = shadowOf(login).getNextStartedActivityForResult().intent;
		started();
		RegistrationActivty reg = open(RegistrationActivty.class, ask);
		Spinner spinner = (Spinner) reg.findViewById(R.id.xiaoqu_sp);
		// The spinner lists communities in config order; choosing position 1 should tie the new
		// user to communities[1], checked below.
		assertEquals("阳光花园", spinner.getItemAtPosition(0));
		spinner.setSelection(1);
		// Runs the spinner's selection callback before the form is submitted.
		shadowOf(Looper.getMainLooper()).idle();
		reg.usernameEdit.setText("wangwu");
		reg.passwordEdit.setText("abc123");
		reg.confirmPasswordEdit.setText("abc123");
		reg.findViewById(R.id.ra_do_btn).performClick();
		assertTrue(settle(() -> reg.isFinishing()));
		// Result code 3 is handed back to the login screen below as the registration result.
		assertEquals(3, shadowOf(reg).getResultCode());
		// Holds the server's lock while reading its data, as booking() in ContentJobsTest does.
		synchronized (server) {
			JSONObject comm = (JSONObject) ((List<?>) server.data().get("communities")).get(1);
			JSONObject user = null;
			for (Object u : (List<?>) server.data().get("users")) {
				// Keeps the last matching user; with no match, user stays null and the next line
				// fails.
				user = "wangwu".equals(((JSONObject) u).get("loginName")) ? (JSONObject) u : user;
			}
			assertEquals(comm.get("id"), user.get("communityId"));
		}
		// Robolectric does not pass results between separately built activities, so the result is
		// delivered by hand.
		shadowOf(login).receiveResult(ask, 3, shadowOf(reg).getResultIntent());
		// The login screen fills in the new name from the result, then logs in without a further
		// click.
		assertEquals("wangwu", login.usernameInput.getText().toString());
		assertEquals(MainActivity.class.getName(), target(next()));
		assertEquals("wangwu", AppConfig.instance.getLoginName());
	}

	@Test
	public void registerRefusals() {
		ClientConfigParser.apply(request("getClientConfig").getRetObjs());
		RegistrationActivty reg = open(RegistrationActivty.class, new Intent());
		shadowOf(Looper.getMainLooper()).idle();
		reg.usernameEdit.setText("zhangsan");
		reg.passwordEdit.setText("abc");
		reg.confirmPasswordEdit.setText("abd");
		int sends = sent("proprietorRegister");
		reg.findViewById(R.id.ra_do_btn).performClick();
		assertEquals("输入的两次密码不一致", ShadowToast.getTextOfLatestToast());
		// With password "" and confirmation "abd" the empty-password message wins, so that check
		// runs before the match check.
		reg.passwordEdit.setText("");
		reg.findViewById(R.id.ra_do_btn).performClick();
		assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
		assertEquals(sends, sent("proprietorRegister"));
		// Both fields now read "abd", so the request is sent and the gateway refuses the existing
		// name; the screen stays open.
		reg.passwordEdit.setText("abd");
		reg.findViewById(R.id.ra_do_btn).performClick();
		assertTrue(settle(() -> "用户名已存在".equals(ShadowToast.getTextOfLatestToast())));
		assertFalse(reg.isFinishing());
	}

	@Test
	public void forgotPasswordOpensPage() {
		logIn("zhangsan", "123456");
		// With the configured page addresses cleared, the forgot-password link is expected at the
		// host-based page address.
		AppState.htmlPageUrls = null;
		LoginActivity login = open(LoginActivity.class, new Intent());
		login.findViewById(R.id.forget_btn).performClick();
		Intent view = started();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(page("forget_psw.html"), view.getDataString());
	}

	private PersonCenterActivity centre() {
		PersonCenterActivity centre = open(PersonCenterActivity.class, new Intent());
		// A filled login name shows that the user data has arrived.
		assertTrue(settle(() -> centre.loginNameText.getText().length() > 0));
		return centre;
	}

	@Test
	public void personCentreShowsServerUser() {
		logIn("zhangsan", "123456");
		// With no user in memory the centre must load the user itself, so the text shows server
		// values.
		AppConfig.instance = null;
		PersonCenterActivity centre = centre();
		// (?s) lets .* cross line breaks, so the values only need to appear in this order; the
		// page text is the failure message.
		assertTrue(texts(centre), texts(centre).matches("(?s).*zhangsan.*120.*已审核.*男.*张三.*三哥.*1985-06-01.*13800000001.*3.*2.*501.*"));
		assertEquals(R.drawable.sex_man_img, shadowOf(((ImageView) centre.findViewById(R.id.pc_head_img)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void editProfileSavesAndReloads() {
		logIn("lisi", "654321");
		PersonCenterActivity centre = centre();
		centre.findViewById(R.id.pc_user_revise_txt).performClick();
		Intent ask = shadowOf(centre).getNextStartedActivityForResult().intent;
		started();
		PersonModifyActivity modify = open(PersonModifyActivity.class, ask);
		assertEquals("1990-02-14", modify.birthdayText.getText().toString());
		modify.birthdayText.performClick();
		Dialog picker = ShadowDialog.getLatestDialog();
		DatePicker date = (DatePicker) picker.findViewById(R.id.tp_date);
		// DatePicker months count from 0: the stored 1990-02-14 shows month 1, and +1 gives 2.
		// updateDate(1991, 2, 5) is therefore March 5, saved as 1991-03-05.
		assertEquals("1990-2-14", date.getYear() + "-" + (date.getMonth() + 1) + "-" + date.getDayOfMonth());
		date.updateDate(1991, 2, 5);
		click(picker, DialogInterface.BUTTON_POSITIVE);
		modify.findViewById(R.id.pm_sex_man_radio).performClick();
		modify.nickEdit.setText("小李");
		modify.findViewById(R.id.pm_save_txt).performClick();
		assertTrue(settle(() -> modify.isFinishing()));
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		assertEquals(5, shadowOf(modify).getResultCode());
		// Cleared so the settle below proves the centre reloaded after the result.
		centre.nicknameText.setText("");
		shadowOf(centre).receiveResult(ask, 5, shadowOf(modify).getResultIntent());
		assertTrue(settle(() -> "小李".equals(centre.nicknameText.getText().toString())));
		assertEquals("1991-03-05", centre.birthdayText.getText().toString());
		assertEquals("男", centre.sexText.getText().toString());
		synchronized (server) {
			// Index 1 is the second seeded user, the one logged in here; sex 1 is what the centre
			// shows as male.
			JSONObject lisi = (JSONObject) ((List<?>) server.data().get("users")).get(1);
			assertEquals("1991-03-05", lisi.get("birthday"));
			assertEquals(1L, lisi.get("sex"));
		}

		// no user in memory or stored: the screen opens with empty fields
		AppConfig.instance = null;
		// Both the in-memory user and the stored full user info are gone, so the edit screen has
		// nothing to fill from.
		prefs("userFullInfo").edit().clear().commit();
		assertEquals("", open(PersonModifyActivity.class, new Intent()).nickEdit.getText().toString());
	}

	@Test
	public void resetPasswordOpensPage() {
		logIn("zhangsan", "123456");
		AppState.htmlPageUrls = null;
		PersonCenterActivity centre = centre();
		centre.findViewById(R.id.pc_reset_password_txt).performClick();
		Intent view = started();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(page("reset_psw.html"), view.getDataString());
	}

	@Test
	public void logoutUnregistersAndClearsPassword() {
		logIn("zhangsan", "123456");
		// A push tag and account are set first so logout has something to undo.
		XGPushManager.setTag(RuntimeEnvironment.getApplication(), "c:1");
		XGPushManager.registerPush(RuntimeEnvironment.getApplication(), "1:1");
		PersonCenterActivity centre = centre();
		centre.findViewById(R.id.pc_cancellation_txt).performClick();
		click(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
		assertNull(XGPushManager.getAccount());
		assertTrue(XGPushManager.getTags().isEmpty());
		// The password is blanked to "" while the username stays, so the login screen can still
		// prefill the name.
		assertEquals("", prefs("name&password").getString("password", null));
		assertEquals("zhangsan", prefs("name&password").getString("username", null));
		assertEquals(LoginActivity.class.getName(), target(started()));
		assertTrue(centre.isFinishing());
	}

	@Test
	public void updateDownloadsAndInstalls() throws Exception {
		// Raises the version the gateway reports, so the start screen marks an update.
		System.setProperty("gateway.phoneVer", "2");
		Intent login;
		try {
			StartActivity start = (StartActivity) AppLauncher.show(new Intent(RuntimeEnvironment.getApplication(), StartActivity.class));
			start.splashDelay = 0;
			login = next();
		} finally {
			System.clearProperty("gateway.phoneVer");
		}
		assertEquals("yes", login.getStringExtra("isUpdate"));
		File apk = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("updatedemo"), "JZBClient.apk");
		// Any earlier download is removed so the size check sees only this one.
		apk.delete();
		// Showing the login intent with isUpdate "yes" brings up the update question.
		AppLauncher.show(login);
		Dialog ask = ShadowDialog.getLatestDialog();
		assertEquals("发现新版本，是否更新？", shadowOf((AlertDialog) ask).getMessage());
		click(ask, DialogInterface.BUTTON_POSITIVE);
		AlertDialog download = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("正在下载", shadowOf(download).getTitle());
		Intent install = next();
		// The download dialog's view is the progress bar, and it must have moved before the
		// install intent appeared.
		assertTrue(((ProgressBar) shadowOf(download).getView()).getProgress() > 0);
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(apk.getPath(), install.getData().getPath());
		assertEquals(51, Files.size(apk.toPath()));
		assertFalse(download.isShowing());

		// Second round: declining closes the dialog and starts nothing.
		AppLauncher.show(login);
		click(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertNull(started());
	}

	@Test
	public void exitOnBack() {
		StartActivity start = open(StartActivity.class, new Intent());
		back(start);
		// Robolectric records the kill instead of ending the test process.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
		assertFalse(prefs("isLogined").getBoolean("isLogined", true));

		LoginActivity login = open(LoginActivity.class, new Intent());
		// Set to true so the following backs show when the flag is cleared.
		prefs("isLogined").edit().putBoolean("isLogined", true).commit();
		assertFalse(exits(() -> back(login)));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		// 2.1 s passes, so the next back counts as a first press again: it toasts and does not
		// exit, so the double-press window is under 2.1 s.
		later(2100);
		assertFalse(exits(() -> back(login)));
		assertTrue(prefs("isLogined").getBoolean("isLogined", false));
		// Pressed at once after the previous back, inside the window, so the app exits and clears
		// the flag.
		assertTrue(exits(() -> back(login)));
		assertFalse(prefs("isLogined").getBoolean("isLogined", true));
		assertTrue(login.isFinishing());
	}

	@Test
	public void backOnWebPageLogsInAgain() {
		LoginActivity.saveCredentials(RuntimeEnvironment.getApplication(), "zhangsan", "123456");
		// Saved credentials with the logged-in flag false make leaving the web page run a fresh
		// config and login.
		prefs("isLogined").edit().putBoolean("isLogined", false).commit();
		WebActivity web = open(WebActivity.class, new Intent().putExtra("url", page("guide.html")));
		// Counted before back, so exactly one new config request is expected.
		int configs = sent("getClientConfig");
		back(web);
		Intent main = next();
		assertEquals(MainActivity.class.getName(), target(main));
		assertEquals(configs + 1, sent("getClientConfig"));
		assertEquals(1L, server.userOf(UserSession.sessionId));
		assertTrue(prefs("isLogined").getBoolean("isLogined", false));
		assertTrue(web.isFinishing());
	}
}
