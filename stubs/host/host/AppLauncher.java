/*
 * Stand-in for the device that hosts the app: the start command of the README. It starts the stand-in gateway on
 * 127.0.0.1, builds the launcher activity under Robolectric, runs the main looper and its delays, starts each
 * activity the app starts (and the selected tab of a TabActivity, which Robolectric's TabHost does not start),
 * and prints each screen reached with its visible texts. -Dlogin and -Dpassword save a login first, as the
 * app's login screen does, so the start goes on through auto-login.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.hd.jzbclientofandroid.LoginActivity;
import com.hd.jzbclientofandroid.StartActivity;

import gateway.GatewayServer;

@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

	@Test
	public void start() throws Exception {
		GatewayServer server = GatewayServer.start("127.0.0.1", Integer.getInteger("port", 0));
		System.setProperty("gateway.host", "http://127.0.0.1:" + server.getPort());
		if (System.getProperty("login") != null) {
			LoginActivity.saveCredentials(RuntimeEnvironment.getApplication(), System.getProperty("login"),
					System.getProperty("password", ""));
		}
		Activity screen = show(new Intent().setClass(RuntimeEnvironment.getApplication(), StartActivity.class));
		long quietUntil = System.currentTimeMillis() + 6000;
		while (System.currentTimeMillis() < quietUntil) {
			Intent next = follow(screen, 50);
			if (next != null) {
				screen = show(next);
				quietUntil = System.currentTimeMillis() + 6000;
			}
		}
		System.out.println("== last screen: " + screen.getClass().getName());
		server.stop();
	}

	/** Runs the main looper for the given time and answers the next activity the app started, or null. */
	public static Intent follow(Activity screen, long millis) throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		Thread.sleep(millis);
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Builds the activity the intent names, prints it, and does the same for the selected tab of a TabActivity. */
	public static Activity show(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("== screen: " + type.getName() + "\n" + texts(activity.getWindow().getDecorView()));
		if (activity instanceof TabActivity) {
			Intent tab = shadowOf(((TabActivity) activity).getTabHost()).getCurrentTabSpec() == null ? null
					: shadowOf(shadowOf(((TabActivity) activity).getTabHost()).getCurrentTabSpec()).getContentAsIntent();
			if (tab != null) {
				return show(tab);
			}
		}
		return activity;
	}

	/** Every text shown under the view, a line each. */
	public static String texts(View view) {
		StringBuilder all = new StringBuilder();
		if (view.getVisibility() == View.VISIBLE) {
			if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
				all.append(((TextView) view).getText()).append('\n');
			}
			if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					all.append(texts(((ViewGroup) view).getChildAt(i)));
				}
			}
		}
		return all.toString();
	}
}
