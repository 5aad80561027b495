/*
 * Sets up every Robolectric test in this package: before each test a RenovationServer is started
 * and RenovationData's static count, table and update URLs are pointed at it, and afterwards the
 * server is stopped. Subclasses drive screens by clicking views, follow the intent an activity
 * started last with next, and pump the main looper with press or idleUntil while answers arrive.
 */
package com.calvetro.zhuangxiujisuanqi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.calvetro.zhuangxiujisuanqi.cost.RenovationData;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import server.RenovationServer;

/**
 * Runs each test against the server stand-in on this machine, with RenovationData's URLs pointed
 * at it, and walks from screen to screen through the intents the app itself starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	protected RenovationServer server;

	@Before
	public void startServer() throws Exception {
		// The key matches the app's own, so signed requests pass; with 2 here the settings update
		// check offers an update, whereas a server built with 1 yields the no-update toast.
		server = new RenovationServer(0, RenovationData.signKey, 2, "http://127.0.0.1/zxjsq.apk");
		server.start();
		// The URLs are static, so a value a test repoints would carry into the next test;
		// rewriting them here undoes that.
		RenovationData.countUrl = server.url(RenovationServer.COUNT_PATH);
		RenovationData.tableUrl = server.url(RenovationServer.TABLE_PATH);
		RenovationData.updateInfoUrl = server.url(RenovationServer.UPDATE_PATH);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	protected static <T extends Activity> T start(Class<T> type) {
		return Robolectric.buildActivity(type).setup().get();
	}

	/** Builds and resumes the activity that the given one started last. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T next(Activity from) throws Exception {
		// getNextStartedActivity removes the intent it returns and gives null when none is queued,
		// so each next consumes one start, and a missing start fails with a NullPointerException.
		Intent intent = shadowOf(from).getNextStartedActivity();
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	protected static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	protected static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	protected static String latestMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** Reads a field the screen keeps to itself, such as a list a background thread fills. */
	protected static Object field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	/** Presses a button of the dialog shown last. */
	protected static void press(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds, for answers from the server or a thread. */
	protected static void idleUntil(BooleanSupplier condition) throws InterruptedException {
		// At most 500 rounds of 10 ms, about five seconds; on timeout it returns quietly and the
		// caller's following assertion reports the failure.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		// One more idle runs any work posted by the answer that made the condition true.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
