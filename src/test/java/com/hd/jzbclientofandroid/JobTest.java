package com.hd.jzbclientofandroid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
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
import service.ActionRouter;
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

	/** The intent the app builds for an action string (service.ActionRouter). */
	protected static Intent routed(String action) {
		Intent intent = new Intent();
		ActionRouter.route(intent, action, RuntimeEnvironment.getApplication());
		return intent;
	}

	/** The params of the last request the stand-in received with that command, or null. */
	protected Map<String, String> lastRequest(String cmd) {
		List<Map<String, String>> all = server.requests();
		synchronized (all) {
			for (int i = all.size() - 1; i >= 0; i--) {
				if (cmd.equals(all.get(i).get("cmd"))) {
					return all.get(i);
				}
			}
		}
		return null;
	}

	/** How many requests the stand-in received with that command (and, key not null, that param value). */
	protected int sent(String cmd, String key, String value) {
		int n = 0;
		for (Map<String, String> p : server.requests()) {
			if (cmd.equals(p.get("cmd")) && (key == null || value.equals(p.get(key)))) {
				n++;
			}
		}
		return n;
	}

	/** How many requests the stand-in received with that command. */
	protected int sent(String cmd) {
		return sent(cmd, null, null);
	}

	/** Runs the main looper's delayed tasks due within ms (the lists wait 2 s before refresh and load-more). */
	protected static void later(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** The XListView's load-more footer text. */
	protected static TextView footer(ListView list) {
		ListAdapter a = list.getAdapter();
		return (TextView) ((ViewGroup) a.getView(a.getCount() - 1, null, list)).getChildAt(0);
	}

	/** Clicks the XListView's load-more footer and lets the 2 s delay pass. */
	protected static void loadMore(ListView list) {
		footer(list).performClick();
		later(2000);
	}

	/**
	 * A finger drag down from the top of a list or pull-to-refresh view, in steps (a pull-to-refresh view takes the
	 * drag over on its first step and must be pulled past its header), then the header's scroll animation runs
	 * (a list's 2 s delay: later(2000)).
	 */
	protected static void pull(View view) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
		for (int y = 60; y <= 600; y += 60) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + y / 6, MotionEvent.ACTION_MOVE, 50, y, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 50, 600, 0));
		later(500);
	}

	/** Presses the back key on the activity. */
	protected static void back(Activity activity) {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}
}
