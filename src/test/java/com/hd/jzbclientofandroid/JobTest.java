package com.hd.jzbclientofandroid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.parse.ClientConfigParser;
import app.parse.UserInfoParser;
import gateway.GatewayServer;
import host.AppLauncher;
import model.AppConfig;
import model.ImageUrls;
import service.RequestResult;
import service.UserSession;

/** Base of the job tests: the stand-in gateway on 127.0.0.1, the main looper and worker threads run to an end. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

	protected GatewayServer server;

	@Before
	public void startGateway() {
		server = TestGateway.start();
		UserSession.sessionId = null;
		AppConfig.instance = null;
	}

	/** Runs the main looper, letting worker threads go on, until done holds (10 s at most). */
	protected static boolean settle(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return true;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return false;
			}
		}
		return false;
	}

	/** Sends one command as the app does and answers its result. */
	protected static RequestResult request(String cmd, String... pairs) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("cmd", cmd);
		params.put("sessionId", UserSession.sessionId);
		for (int i = 0; i + 1 < pairs.length; i += 2) {
			params.put(pairs[i], pairs[i + 1]);
		}
		ImageUrls urls = new ImageUrls();
		urls.setParams(params);
		return new RequestResult(urls);
	}

	/** Logs in as the app's login screen does: config, session, user and saved login. */
	protected static void logIn(String name, String password) {
		Context app = RuntimeEnvironment.getApplication();
		RequestResult config = request("getClientConfig");
		app.getSharedPreferences("clientConfigService", Context.MODE_MULTI_PROCESS).edit()
				.putString("clientConfig", config.getRetObjs()).commit();
		ClientConfigParser.apply(config.getRetObjs());
		RequestResult login = request("proprietorLogin", "loginName", name, "loginPsw", password);
		app.getSharedPreferences("sessionId", Context.MODE_MULTI_PROCESS).edit()
				.putString("sessionId", UserSession.sessionId).commit();
		app.getSharedPreferences("isLogined", Context.MODE_MULTI_PROCESS).edit()
				.putBoolean("isLogined", true).commit();
		app.getSharedPreferences("loginSuccess", Context.MODE_MULTI_PROCESS).edit()
				.putString("userLoginInfo", login.getRetObjs()).commit();
		AppConfig.instance = UserInfoParser.parse(login.getRetObjs());
		LoginActivity.saveCredentials(app, name, password);
	}

	protected static <T extends Activity> T open(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
	}

	/** The next activity the app started, or null. */
	protected static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	protected static String texts(Activity activity) {
		return AppLauncher.texts(activity.getWindow().getDecorView());
	}
}
