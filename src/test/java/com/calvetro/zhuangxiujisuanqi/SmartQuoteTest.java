/*
 * Walks page 1 of MainActivity from the house info screen through the room areas screen to the
 * quote, its basic and material breakdowns and the quote history. fillInfo, areas and quote each
 * build on the one before, so every test starts from the same house: two rooms, one hall, no
 * balcony and one toilet, with the five area inputs filled from AREAS. Room data and saved quotes
 * go through HistoryDao, which the tests open and close around each read to check what the screens
 * stored.
 */
package com.calvetro.zhuangxiujisuanqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calvetro.zhuangxiujisuanqi.activity.MainActivity;
import com.calvetro.zhuangxiujisuanqi.bean.FitmentCostBean;
import com.calvetro.zhuangxiujisuanqi.cost.HistoryDao;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

/** Page 1: house info, room areas, quote, its breakdowns and the quote history. */
public class SmartQuoteTest extends AppTest {

	/** Opens a row of the info page and picks the given positions, one list after another. */
	private static void pick(Activity info, int row, int... positions) {
		info.findViewById(row).performClick();
		ListView list = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_listview);
		// Every position is clicked on the list of the dialog opened first; for inforbtn2 the four
		// picks 1, 1, 0, 1 end as 二房一厅0阳一卫, and for inforbtn6 the picks 4, 0 end as 黑龙江哈尔滨.
		for (int position : positions) {
			list.performItemClick(null, position, position);
		}
	}

	private static Activity info() throws Exception {
		MainActivity main = start(MainActivity.class);
		main.findViewById(R.id.page1btn1).performClick();
		return next(main);
	}

	/** 新房装修, 二房一厅0阳一卫, 豪华, 现代简约, 普通住宅, 黑龙江哈尔滨. */
	private static void fillInfo(Activity info) {
		pick(info, R.id.inforbtn1, 0);
		pick(info, R.id.inforbtn2, 1, 1, 0, 1);
		pick(info, R.id.inforbtn3, 2);
		pick(info, R.id.inforbtn4, 0);
		pick(info, R.id.inforbtn5, 0);
		pick(info, R.id.inforbtn6, 4, 0);
	}

	private static Activity areas() throws Exception {
		Activity info = info();
		fillInfo(info);
		info.findViewById(R.id.barbtntext).performClick();
		// The negative button leads on to the room areas screen; the positive one opens the budget
		// page instead, as the first test checks.
		press(DialogInterface.BUTTON_NEGATIVE);
		return next(info);
	}

	/**
	 * The area inputs this house shows, numbered like the shown rows checked in the room areas
	 * test; AREAS gives their values in the same order, summing 20 + 10 + 30 + 5 + 6 = 71.
	 */
	private static final int[] AREA_EDITS = { R.id.roomsquralitemedit1, R.id.roomsquralitemedit2,
			R.id.roomsquralitemedit7, R.id.roomsquralitemedit9, R.id.roomsquralitemedit12 };
	private static final String[] AREAS = { "20", "10", "30", "5", "6" };

	private static Activity quote() throws Exception {
		Activity areas = areas();
		for (int i = 0; i < AREA_EDITS.length; i++) {
			((EditText) areas.findViewById(AREA_EDITS[i])).setText(AREAS[i]);
		}
		areas.findViewById(R.id.barbtntext).performClick();
		return next(areas);
	}

	/**
	 * Looks an id up by name so loops can build basicrelN and basiclistitemtextN; getIdentifier
	 * returns 0 for a name with no such id.
	 */
	private static int id(String name) {
		return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id",
				RuntimeEnvironment.getApplication().getPackageName());
	}

	private static ArrayList<FitmentCostBean> storedRooms(Activity activity) {
		HistoryDao dao = new HistoryDao(activity);
		ArrayList<FitmentCostBean> rooms = dao.queryRoomData(new ArrayList<FitmentCostBean>());
		dao.close();
		return rooms;
	}

	@Test
	public void houseInfoWalksTheOptionListsAndPassesThePicks() throws Exception {
		Activity info = info();
		info.findViewById(R.id.barbtntext).performClick();
		assertEquals("请填写完整信息", latestMessage());

		fillInfo(info);
		assertEquals("二房一厅0阳一卫", text(info, R.id.infor_text2));
		assertEquals("黑龙江哈尔滨", text(info, R.id.infor_text6));

		info.findViewById(R.id.barbtntext).performClick();
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(shadowOf(info).getNextStartedActivity().getComponent().getClassName()
				.endsWith("Page3BudgetPageActivity"));
		// The positive choice opens the budget page and leaves the info screen open; the negative
		// one below finishes it.
		assertFalse(info.isFinishing());

		info.findViewById(R.id.barbtntext).performClick();
		press(DialogInterface.BUTTON_NEGATIVE);
		Intent toAreas = shadowOf(info).getNextStartedActivity();
		// room 2, sitting 1, balcony 0 and toilet 1 come from the four inforbtn2 picks, the texts
		// from the other rows; the default of -1 for balcony makes sure the 0 was really sent.
		assertEquals(3, toAreas.getIntExtra("type", 0));
		assertEquals(2, toAreas.getIntExtra("room", 0));
		assertEquals(1, toAreas.getIntExtra("sitting", 0));
		assertEquals(1, toAreas.getIntExtra("toilet", 0));
		assertEquals(0, toAreas.getIntExtra("balcony", -1));
		assertEquals("新房装修", toAreas.getStringExtra("fitType"));
		assertEquals("豪华", toAreas.getStringExtra("fitLevel"));
		assertEquals("现代简约", toAreas.getStringExtra("fitStyle"));
		assertEquals("黑龙江", toAreas.getStringExtra("province"));
		assertEquals("哈尔滨", toAreas.getStringExtra("city"));
		assertTrue(info.isFinishing());
	}

	@Test
	public void roomAreasShowTheCountedRowsAndStoreTheRooms() throws Exception {
		Activity areas = areas();
		int[] rows = { R.id.housesquralrl1, R.id.housesquralrl2, R.id.housesquralrl3, R.id.housesquralrl6,
				R.id.housesquralrl7, R.id.housesquralrl8, R.id.housesquralrl9, R.id.housesquralrl10,
				R.id.housesquralrl12, R.id.housesquralrl13 };
		// Only rows 1, 2, 7, 9 and 12 are shown for this house, the same rows AREA_EDITS fills.
		boolean[] shown = { true, true, false, false, true, false, true, false, true, false };
		for (int i = 0; i < rows.length; i++) {
			assertEquals(shown[i], areas.findViewById(rows[i]).isShown());
		}
		((EditText) areas.findViewById(AREA_EDITS[0])).setText(".");
		// A lone dot counts as 0 in the running total in roomsquralitemedit15.
		assertEquals("0.0", text(areas, R.id.roomsquralitemedit15));
		for (int i = 0; i < AREA_EDITS.length - 1; i++) {
			((EditText) areas.findViewById(AREA_EDITS[i])).setText(AREAS[i]);
		}
		// 20 + 10 + 30 + 5 = 65 with the kitchen input still empty, which blocks the submit.
		assertEquals("65.0", text(areas, R.id.roomsquralitemedit15));
		areas.findViewById(R.id.barbtntext).performClick();
		assertEquals("请填写完整信息", latestMessage());
		assertNull(shadowOf(areas).getNextStartedActivity());

		((EditText) areas.findViewById(R.id.roomsquralitemedit12)).setText("6.5");
		assertEquals("71.5", text(areas, R.id.roomsquralitemedit15));
		areas.findViewById(R.id.barbtntext).performClick();
		Intent toQuote = shadowOf(areas).getNextStartedActivity();
		// With 71.5 in total the extras hold about 68723 and 85029, and the cast drops the
		// fractions; the key materail must be spelled as it stands to match the sender.
		assertEquals(68723, (int) toQuote.getDoubleExtra("basic", 0));
		assertEquals(85029, (int) toQuote.getDoubleExtra("materail", 0));
		ArrayList<FitmentCostBean> rooms = storedRooms(areas);
		assertEquals(1, rooms.size());
		// The rooms are kept as one record, with roomsquralitemedit7's 30 as the sitting room and
		// roomsquralitemedit12's 6.5 as the kitchen.
		assertEquals(2, rooms.get(0).getType());
		assertEquals(2, rooms.get(0).getRoomCount());
		assertEquals(30, (int) rooms.get(0).getSittingRoom());
		assertEquals(6.5, rooms.get(0).getKitchen(), 0);
	}

	@Test
	public void quoteShowsTheFiguresSavesOnceAndOpensTheBudgetPage() throws Exception {
		Activity quote = quote();
		// quote() fills 6 rather than 6.5 for the kitchen, so these figures come from a 71 total,
		// not the 71.5 of the test above.
		assertEquals("72587", text(quote, R.id.pricecut_text1));
		assertEquals("87667", text(quote, R.id.pricecut_text2));
		assertEquals("152621", text(quote, R.id.pricecut_text3));

		quote.findViewById(R.id.pricecut_btn).performClick();
		// Saving hides its own button, so one quote run stores exactly one history entry.
		assertFalse(quote.findViewById(R.id.pricecut_btn).isShown());
		HistoryDao dao = new HistoryDao(quote);
		assertEquals(1, dao.queryPage1History(new ArrayList<>()).size());
		dao.close();

		quote.findViewById(R.id.pricecut_btn2).performClick();
		assertTrue(shadowOf(quote).getNextStartedActivity().getComponent().getClassName()
				.endsWith("Page3BudgetPageActivity"));
	}

	private static String cell(ListView list, int position, int id) {
		// Builds the row from the adapter directly, so the value is read regardless of which rows
		// the ListView has laid out.
		return text(list.getAdapter().getView(position, null, list), id);
	}

	/** Opens each given row of a breakdown: every item costs its unit price times its quantity. */
	private static void assertItemsAddUp(Activity breakdown, int... rows) throws Exception {
		for (int row : rows) {
			breakdown.findViewById(row).performClick();
			ListView items = next(breakdown).findViewById(R.id.costdetailsList);
			for (int i = 0; i < items.getAdapter().getCount(); i++) {
				// The allowed difference of half the unit price plus 1 leaves room for a quantity
				// rounded for display by up to 0.5 and for the total's own rounding; skirting's
				// total of 360 at quantity 20, for example, passes only with a unit price between
				// about 17.5 and 18.6.
				double unit = Double.parseDouble(cell(items, i, R.id.costdetailtext2));
				assertEquals(cell(items, i, R.id.costdetailtext1),
						unit * Double.parseDouble(cell(items, i, R.id.costdetailtext3)),
						Double.parseDouble(cell(items, i, R.id.costdetailtext4)), unit / 2 + 1);
			}
		}
	}

	@Test
	public void basicBreakdownListsTheStoredRoomsAndTheirItems() throws Exception {
		Activity quote = quote();
		quote.findViewById(R.id.pricecut_rel1).performClick();
		Activity basic = next(quote);
		assertEquals("28383", text(basic, R.id.basiclistitemtext1));
		assertEquals("12431", text(basic, R.id.basiclistitemtext2));
		assertFalse(basic.findViewById(R.id.basicrel3).isShown());
		assertEquals("19988", text(basic, R.id.basiclistitemtext7));
		assertEquals("5248", text(basic, R.id.basiclistitemtext9));
		assertEquals("2545", text(basic, R.id.basiclistitemtext12));
		assertEquals("3990", text(basic, R.id.basiclistitemtext15));
		assertEquals("3643", text(basic, R.id.basiclistitemtext16));
		// The loop stops at basicrel15, so row 16's 3643 stays out of the sum; the six figures for
		// rows 1, 2, 7, 9, 12 and 15 asserted above already add to 72585, two under
		// pricecut_text1's 72587 and within the allowed 5.
		int shown = 0;
		for (int i = 1; i <= 15; i++) {
			if (basic.findViewById(id("basicrel" + i)).isShown()) {
				shown += Integer.parseInt(text(basic, id("basiclistitemtext" + i)));
			}
		}
		assertEquals(Integer.parseInt(text(quote, R.id.pricecut_text1)), shown, 5);
		assertItemsAddUp(basic, R.id.basicrel1, R.id.basicrel9, R.id.basicrel12, R.id.basicrel15, R.id.basicrel16);

		// For rows 15 and 16 the item totals must add up exactly, with no tolerance, to the row's
		// figure.
		for (int[] row : new int[][] { { R.id.basicrel15, 3990 }, { R.id.basicrel16, 3643 } }) {
			basic.findViewById(row[0]).performClick();
			ListView items = next(basic).findViewById(R.id.costdetailsList);
			int sum = 0;
			for (int i = 0; i < items.getAdapter().getCount(); i++) {
				sum += Integer.parseInt(cell(items, i, R.id.costdetailtext4));
			}
			assertEquals(row[1], sum);
		}

		basic.findViewById(R.id.basicrel1).performClick();
		ListView items = next(basic).findViewById(R.id.costdetailsList);
		View skirting = items.getAdapter().getView(0, null, items);
		assertEquals("踢脚线", text(skirting, R.id.costdetailtext1));
		assertEquals("20", text(skirting, R.id.costdetailtext3));
		assertEquals("360", text(skirting, R.id.costdetailtext4));
		TextView description = skirting.findViewById(R.id.costdetailtext5);
		// The button on a row expands its description; expanding row 1 afterwards shows rows open
		// independently.
		skirting.findViewById(R.id.costdetailllbtn).performClick();
		assertEquals(View.VISIBLE, description.getVisibility());
		assertTrue(description.getText().toString().startsWith("白水泥填缝"));
		View threshold = items.getAdapter().getView(1, null, items);
		threshold.findViewById(R.id.costdetailllbtn).performClick();
		assertEquals(View.VISIBLE, threshold.findViewById(R.id.costdetailtext5).getVisibility());
		// Passing skirting's view as convertView for row 2 hides the description again, so an
		// expanded state does not carry into a recycled row.
		items.getAdapter().getView(2, skirting, items);
		assertEquals(View.GONE, description.getVisibility());
	}

	@Test
	public void materialBreakdownUsesTheChosenGrade() throws Exception {
		Activity quote = quote();
		quote.findViewById(R.id.pricecut_rel2).performClick();
		Activity material = next(quote);
		assertEquals("10500", text(material, R.id.basiclistitemtext1));
		assertEquals("14690", text(material, R.id.basiclistitemtext7));
		assertEquals("21331", text(material, R.id.basiclistitemtext9));
		assertEquals("27002", text(material, R.id.basiclistitemtext12));
		// Row 15, shown in the basic breakdown, is hidden in the material one.
		assertFalse(material.findViewById(R.id.basicrel15).isShown());
		assertItemsAddUp(material, R.id.basicrel1, R.id.basicrel7, R.id.basicrel9, R.id.basicrel12);

		material.findViewById(R.id.basicrel7).performClick();
		ListView items = next(material).findViewById(R.id.costdetailsList);
		// Under assertItemsAddUp's tolerance, a total of 2090 at quantity 7 requires a unit price
		// between about 278.5 and 321.7.
		assertEquals("6000", cell(items, 0, R.id.costdetailtext2));
		assertEquals("7", cell(items, 3, R.id.costdetailtext3));
		assertEquals("2090", cell(items, 3, R.id.costdetailtext4));
	}

	@Test
	public void quoteHistoryReopensAndDeletesStoredQuotes() throws Exception {
		quote().findViewById(R.id.pricecut_btn).performClick();
		MainActivity main = start(MainActivity.class);
		main.findViewById(R.id.page1btn2).performClick();
		Activity history = next(main);
		ListView list = history.findViewById(R.id.page1his_listview);
		// The row text joins province, city, renovation type and style with two spaces each.
		assertEquals("黑龙江  哈尔滨  新房装修  现代简约", cell(list, 0, R.id.p1hislistitemtext1));

		list.performItemClick(null, 0, 0);
		Activity reopened = next(history);
		// A quote reopened from history hides the save button and shows the same figures and
		// breakdown rows as when it was made.
		assertFalse(reopened.findViewById(R.id.pricecut_btn).isShown());
		assertEquals("72587", text(reopened, R.id.pricecut_text1));
		reopened.findViewById(R.id.pricecut_rel1).performClick();
		Activity basic = next(reopened);
		assertTrue(basic.findViewById(R.id.basicrel2).isShown());
		assertFalse(basic.findViewById(R.id.basicrel3).isShown());
		assertEquals("12431", text(basic, R.id.basiclistitemtext2));
		// Each breakdown click queues its own intent, so this second next on the reopened quote
		// reads the material breakdown, not the basic one already taken.
		reopened.findViewById(R.id.pricecut_rel2).performClick();
		assertEquals("14690", text(next(reopened), R.id.basiclistitemtext7));

		history.findViewById(R.id.barbtntext).performClick();
		View row = list.getAdapter().getView(0, null, list);
		row.findViewById(R.id.p1hislistitem2image2).performClick();
		assertEquals(0, list.getAdapter().getCount());
		HistoryDao dao = new HistoryDao(history);
		// With the last quote deleted, queryPage1History returns null rather than an empty list.
		assertNull(dao.queryPage1History(new ArrayList<>()));
		dao.close();
	}
}
