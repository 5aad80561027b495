/*
 * Exercises the quote request form on MainActivity's third page and on Page3BudgetPageActivity,
 * plus SettingActivity, against the RenovationServer from AppTest. Each test waits for the region
 * list a background thread fills, read through field, before the submit it expects to succeed. The
 * server keeps every submitted quote as a map of fields, and its count answer shows how many are
 * stored. Extra servers with a wrong key or an older version bring out the failure toasts and the
 * no-update case.
 */
package com.calvetro.zhuangxiujisuanqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.Spinner;

import com.calvetro.zhuangxiujisuanqi.activity.MainActivity;
import com.calvetro.zhuangxiujisuanqi.activity.Page3BudgetPageActivity;
import com.calvetro.zhuangxiujisuanqi.activity.SettingActivity;
import com.calvetro.zhuangxiujisuanqi.cost.RenovationData;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.RenovationServer;

/** Page 3, the budget page and the settings page, against the server stand-in. */
public class QuoteRequestTest extends AppTest {

	private static Fragment page3(MainActivity main) {
		ViewPager pager = main.findViewById(R.id.viewpager);
		return ((FragmentPagerAdapter) pager.getAdapter()).getItem(2);
	}

	private static void select(Activity activity, int spinner, int position) {
		// Selects as the spinner's own list does, then lets the next frame report the selection.
		((Spinner) activity.findViewById(spinner)).setSelection(position, false);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/** Fills the request form as a user would; the province is 黑龙江 and the city 哈尔滨. */
	private static void fill(Activity activity, int style, int category) {
		((EditText) activity.findViewById(R.id.page3edit1)).setText("88");
		((EditText) activity.findViewById(R.id.page3edit2)).setText("张三");
		((EditText) activity.findViewById(R.id.page3edit3)).setText("13800000000");
		// The province goes first, since choosing it fills page3spinner2 with that province's
		// cities, as the count check in the first test shows.
		select(activity, R.id.page3spinner1, 4);
		select(activity, R.id.page3spinner2, 0);
		select(activity, R.id.page3spinner3, style);
		select(activity, R.id.page3spinner4, category);
	}

	private void assertReceivedHarbinRequest() {
		// Reads the newest quote, the one just submitted, because storeOneQuote's entry sits
		// before it.
		Map<String, String> quote = server.quotes().get(server.quotes().size() - 1);
		assertEquals("5", quote.get("province"));
		assertEquals("501", quote.get("city"));
		assertEquals("张三", quote.get("username"));
		assertEquals("88", quote.get("area"));
		// Both tests end with style position 1 and category position 1 before the accepted submit,
		// so one set of expected values serves both.
		assertEquals("1", quote.get("style"));
		assertEquals("2", quote.get("type"));
	}

	private void storeOneQuote() {
		Map<String, String> earlier = new HashMap<String, String>();
		earlier.put("username", "李四");
		// Seeding one quote makes the count answer 1 and the quote list 2 long after a successful
		// submit, which is what the waits below look for.
		server.quotes().add(earlier);
	}

	@Test
	public void page3ShowsTheCountChecksTheFormAndSendsTheRequest() throws Exception {
		storeOneQuote();
		MainActivity main = start(MainActivity.class);
		idleUntil(() -> text(main, R.id.page3totalnum).equals("1"));
		assertEquals("1", text(main, R.id.page3totalnum));
		// The count is also kept in the usenumber preferences under number.
		assertEquals(1, main.getSharedPreferences("usenumber", 0).getInt("number", 0));
		assertEquals("1", text(start(MainActivity.class), R.id.page3totalnum));

		main.findViewById(R.id.page3_submit).performClick();
		assertEquals("请填写完整信息", latestMessage());
		fill(main, 0, 1);
		Spinner cities = main.findViewById(R.id.page3spinner2);
		assertEquals(RenovationData.regionCities[4].length, cities.getAdapter().getCount());
		main.findViewById(R.id.page3_submit).performClick();
		// Filled with style position 0, the form is still refused.
		assertEquals("请填写完整信息", latestMessage());

		List<?> regions = (List<?>) field(page3(main), "regions");
		idleUntil(() -> regions.size() == 420);
		select(main, R.id.page3spinner3, 1);
		main.findViewById(R.id.page3_submit).performClick();
		// Waits for both the server's second quote and the success dialog.
		idleUntil(() -> server.quotes().size() == 2 && latestMessage().startsWith("提交成功"));
		assertEquals("提交成功，我们会尽快与您联系", latestMessage());
		assertReceivedHarbinRequest();
	}

	@Test
	public void page3ShowsWhyTheCountFailed() throws Exception {
		// Signs with a key the app does not use, so the count request is refused with the
		// signature-error toast; only countUrl is redirected, and the other URLs still reach the
		// server from AppTest.
		RenovationServer refusing = new RenovationServer(0, "another key", 2, "http://127.0.0.1/zxjsq.apk");
		refusing.start();
		RenovationData.countUrl = refusing.url(RenovationServer.COUNT_PATH);
		start(MainActivity.class);
		idleUntil(() -> "签名错误".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("签名错误", ShadowToast.getTextOfLatestToast());

		refusing.stop();
		// After stopping, countUrl still points at the stopped server, so the count request cannot
		// connect and the network-error toast shows.
		start(MainActivity.class);
		idleUntil(() -> "未能连接上网络".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("未能连接上网络", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void budgetPageSendsTheRequestAndCloses() throws Exception {
		storeOneQuote();
		Page3BudgetPageActivity budget = start(Page3BudgetPageActivity.class);
		idleUntil(() -> text(budget, R.id.page3totalnum).equals("1"));
		assertEquals("1", text(budget, R.id.page3totalnum));

		budget.findViewById(R.id.barbtntext).performClick();
		// The title-bar button opens a web page through ACTION_VIEW rather than another screen.
		Intent site = shadowOf(budget).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals("http://m.home-decor.example", site.getDataString());

		// Filled with category position 0, the form is still refused.
		fill(budget, 1, 0);
		budget.findViewById(R.id.budgetpage_submit).performClick();
		assertEquals("请填写完整信息", latestMessage());
		List<?> regions = (List<?>) field(budget, "cityList");
		idleUntil(() -> regions.size() == 420);
		select(budget, R.id.page3spinner4, 1);
		budget.findViewById(R.id.budgetpage_submit).performClick();
		idleUntil(() -> server.quotes().size() == 2 && latestMessage().startsWith("提交成功"));
		assertReceivedHarbinRequest();
		// After a successful submit the page finishes on its own once 1300 ms of looper time have
		// passed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
		assertTrue(budget.isFinishing());
	}

	@Test
	public void settingsShowTheVersionAndCheckForUpdates() throws Exception {
		SettingActivity settings = start(SettingActivity.class);
		assertEquals("1.0", text(settings, R.id.settingversiontext));
		settings.findViewById(R.id.setting_btn1).performClick();
		assertEquals("market://details?id=com.calvetro.zhuangxiujisuanqi",
				shadowOf(settings).getNextStartedActivity().getDataString());

		settings.findViewById(R.id.setting_btn2).performClick();
		// The server from AppTest reports version 2, so the check offers an update, and its
		// positive button opens the download URL that server was given.
		idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("检测到更新！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("http://127.0.0.1/zxjsq.apk", shadowOf(settings).getNextStartedActivity().getDataString());

		// A server reporting version 1 yields the no-update toast instead.
		RenovationServer current = new RenovationServer(0, RenovationData.signKey, 1, "http://127.0.0.1/zxjsq.apk");
		current.start();
		RenovationData.updateInfoUrl = current.url(RenovationServer.UPDATE_PATH);
		settings.findViewById(R.id.setting_btn2).performClick();
		idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("还没有新版本哦，敬请期待", ShadowToast.getTextOfLatestToast());

		current.stop();
		settings.findViewById(R.id.setting_btn2).performClick();
		idleUntil(() -> "请检查是否联网".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("请检查是否联网", ShadowToast.getTextOfLatestToast());
		// The download intent was already taken at the positive press, so null here means neither
		// later check started anything.
		assertNull(shadowOf(settings).getNextStartedActivity());
	}
}
