/*
 * Drives page 2 of MainActivity: a panel button and an item open a calculator, its inputs are
 * typed, and the title-bar button either refuses with a toast or starts the result page with type,
 * count and pay extras. Leaving the result page stores a record through HistoryDao. The history
 * screen groups stored records under sticky headers, reopens one as a result page and deletes
 * them; records stay in the database across screens within a test, which later steps rely on.
 */
package com.calvetro.zhuangxiujisuanqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calvetro.zhuangxiujisuanqi.activity.MainActivity;
import com.calvetro.zhuangxiujisuanqi.bean.ItemBean;
import com.calvetro.zhuangxiujisuanqi.cost.HistoryDao;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** Page 2: the material calculators, their result page, the calculator history and settings. */
public class CalculatorTest extends AppTest {

	/** Opens a calculator from page 2 and fills the given inputs, as id and value pairs. */
	private static Activity calculator(int panelButton, int item, Object... inputs) throws Exception {
		MainActivity main = start(MainActivity.class);
		main.findViewById(panelButton).performClick();
		main.findViewById(item).performClick();
		Activity calculator = next(main);
		// inputs alternate view id and text, so an odd-length array fails on inputs[i + 1] and a
		// swapped pair fails its cast.
		for (int i = 0; i < inputs.length; i += 2) {
			((EditText) calculator.findViewById((Integer) inputs[i])).setText((String) inputs[i + 1]);
		}
		return calculator;
	}

	private static Activity result(int panelButton, int item, Object... inputs) throws Exception {
		Activity calculator = calculator(panelButton, item, inputs);
		calculator.findViewById(R.id.barbtntext).performClick();
		return next(calculator);
	}

	private static ArrayList<ItemBean> stored(Activity activity) {
		// A fresh HistoryDao for each read, closed at once, so the check sees what the screens
		// wrote without holding the database open.
		HistoryDao dao = new HistoryDao(activity);
		ArrayList<ItemBean> records = dao.queryRecords(new ArrayList<ItemBean>());
		dao.close();
		return records;
	}

	@Test
	public void calculatorsShowTheirInputsAndComputeCountAndPay() throws Exception {
		Activity tiles = calculator(R.id.page2btn2, R.id.aporttext1);
		assertEquals("计算墙砖数量", text(tiles, R.id.bartitletext));
		assertTrue(tiles.findViewById(R.id.edit3).isShown());
		assertTrue(tiles.findViewById(R.id.edit9).isShown());
		assertFalse(tiles.findViewById(R.id.edit12).isShown());
		((EditText) tiles.findViewById(R.id.edit1)).setText(".");
		// A lone dot counts as not filled in: the toast appears and no result page is started.
		tiles.findViewById(R.id.barbtntext).performClick();
		assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(tiles).getNextStartedActivity());

		Activity floor = calculator(R.id.page2btn1, R.id.aporttext2, R.id.edit1, "4", R.id.edit2, "3",
				R.id.edit10, "600", R.id.edit11, "600", R.id.edit13, "12.5");
		assertFalse(floor.findViewById(R.id.edit3).isShown());
		floor.findViewById(R.id.barbtntext).performClick();
		// The expected figures match 4 × 3 = 12 divided by 0.6 × 0.6 = 0.36, which is 33.3,
		// expected as 33, and 33 × 12.5 = 412.5, expected as 412, so both come out truncated.
		Intent priced = shadowOf(floor).getNextStartedActivity();
		assertEquals(11, priced.getIntExtra("type", 0));
		assertEquals(33, priced.getIntExtra("count", 0));
		assertEquals(412, priced.getIntExtra("pay", 0));

		Activity wallpaper = calculator(R.id.page2btn4, R.id.aporttext3, R.id.edit1, "4", R.id.edit2, "3");
		assertEquals("5.2", ((EditText) wallpaper.findViewById(R.id.edit12)).getHint().toString());
		// Focusing edit12 blanks its hint, as InputRulesTest checks; the count of 8 shows the
		// calculation still goes through with that field empty and its hint hidden.
		wallpaper.findViewById(R.id.edit12).requestFocus();
		wallpaper.findViewById(R.id.barbtntext).performClick();
		assertEquals(8, shadowOf(wallpaper).getNextStartedActivity().getIntExtra("count", 0));
	}

	@Test
	public void resultPageShowsTheFiguresAndStoresOnLeaving() throws Exception {
		Activity result = result(R.id.page2btn1, R.id.aporttext2, R.id.edit1, "4", R.id.edit2, "3",
				R.id.edit10, "600", R.id.edit11, "600", R.id.edit13, "12.5");
		assertEquals("地砖计算结果", text(result, R.id.bartitletext));
		assertEquals("计算出地砖数量为", text(result, R.id.result_text1));
		assertEquals("33块", text(result, R.id.result_text2));
		assertEquals("计算出地砖价格为", text(result, R.id.result_text3));
		assertEquals("412元", text(result, R.id.result_text4));

		result.findViewById(R.id.barbtntext).performClick();
		assertEquals("计算地砖价格", shadowOf(result).getNextStartedActivity().getStringExtra("value"));

		// The back button both finishes the page and stores the record; sequence 0 is what the
		// floor calculator writes, while the wallpaper record carries 3, as the history test
		// shows.
		result.findViewById(R.id.barbackbtn).performClick();
		assertTrue(result.isFinishing());
		ItemBean stored = stored(result).get(0);
		assertEquals(0, stored.getSequence());
		assertEquals(33, stored.getCount());
		assertEquals(412, stored.getTotal());

		Activity wallpaper = result(R.id.page2btn4, R.id.aporttext3, R.id.edit1, "4", R.id.edit2, "3");
		// The hardware back key stores as well, so the database now holds both records.
		wallpaper.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(2, stored(wallpaper).size());
	}

	@Test
	public void historyGroupsResultsReopensAndDeletesThem() throws Exception {
		result(R.id.page2btn1, R.id.aporttext2, R.id.edit1, "4", R.id.edit2, "3", R.id.edit10, "600",
				R.id.edit11, "600", R.id.edit13, "12.5").findViewById(R.id.barbackbtn).performClick();
		// Results are keyed by the second they were stored in.
		Thread.sleep(1000);
		result(R.id.page2btn4, R.id.aporttext3, R.id.edit1, "4", R.id.edit2, "3")
				.findViewById(R.id.barbackbtn).performClick();
		MainActivity main = start(MainActivity.class);
		main.findViewById(R.id.page2btn7).performClick();
		Activity history = next(main);
		// The total equals the floor record's 412 alone, so the wallpaper record, entered with
		// only edit1 and edit2, adds nothing to it.
		assertEquals("412.0", text(history, R.id.page2his_totalprice));
		StickyListHeadersListView list = history.findViewById(R.id.sticky_listview);
		// Header positions follow list rows: row 0 is the floor record and row 1 the wallpaper
		// one, whose header names its kind in the btn4 colour.
		View header = list.getAdapter().getHeaderView(1, null, list.getWrappedList());
		assertEquals("墙纸", text(header, R.id.sticky_header_text));
		assertEquals(history.getResources().getColor(R.color.btn4),
				((TextView) header.findViewById(R.id.sticky_header_text)).getCurrentTextColor());
		View first = list.getAdapter().getView(0, null, list.getWrappedList());
		assertEquals("数量：33", text(first, R.id.sticky_header_item_num));
		assertEquals("总价：412", text(first, R.id.sticky_header_item_price));

		// Clicking row 1 reopens the stored wallpaper record as its result page, showing the 8
		// rolls computed earlier.
		list.getWrappedList().performItemClick(null, 1, 1);
		Activity reopened = next(history);
		assertEquals("墙纸计算结果", text(reopened, R.id.bartitletext));
		assertEquals("8卷", text(reopened, R.id.result_text2));

		// The title-bar button is pressed before the delete button is used; deleting row 0 removes
		// the floor record from both the adapter and the database, leaving the wallpaper record
		// with sequence 3.
		history.findViewById(R.id.barbtntext).performClick();
		list.getAdapter().getView(0, null, list.getWrappedList())
				.findViewById(R.id.sticky_header_item_deletebtn2).performClick();
		assertEquals(1, list.getAdapter().getCount());
		assertEquals(1, stored(history).size());
		assertEquals(3, stored(history).get(0).getSequence());
	}

	@Test
	public void eighthButtonOpensSettings() throws Exception {
		MainActivity main = start(MainActivity.class);
		main.findViewById(R.id.page2btn8).performClick();
		assertTrue(shadowOf(main).getNextStartedActivity().getComponent().getClassName().endsWith("SettingActivity"));
	}
}
