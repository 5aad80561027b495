/*
 * Checks two rules on the forms of Page1HouseSqualsActivity, Page2CalculateActivity,
 * Page3BudgetPageActivity and MainActivity: an input that takes focus blanks its hint and gets it
 * back when focus moves on, and number inputs cut typed text to four digits or to two decimals.
 */
package com.calvetro.zhuangxiujisuanqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.calvetro.zhuangxiujisuanqi.activity.MainActivity;
import com.calvetro.zhuangxiujisuanqi.activity.Page1HouseSqualsActivity;
import com.calvetro.zhuangxiujisuanqi.activity.Page2CalculateActivity;
import com.calvetro.zhuangxiujisuanqi.activity.Page3BudgetPageActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The rules every form's inputs follow: hints step aside while typing, numbers stay short. */
public class InputRulesTest extends AppTest {

	/**
	 * Collects shown EditTexts depth-first in layout order, so consecutive entries are
	 * neighbouring inputs on the same screen.
	 */
	private static void collect(View view, List<EditText> inputs) {
		if (view instanceof EditText && view.isShown()) {
			inputs.add((EditText) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), inputs);
			}
		}
	}

	@Test
	public void focusedInputsParkTheirHintUntilFocusMovesOn() {
		Activity[] screens = { start(Page1HouseSqualsActivity.class), start(Page2CalculateActivity.class),
				start(Page3BudgetPageActivity.class) };
		for (Activity screen : screens) {
			List<EditText> inputs = new ArrayList<EditText>();
			collect(screen.getWindow().getDecorView(), inputs);
			// Each step focuses i and then i + 1, so i has just lost focus; a screen with fewer
			// than two shown inputs checks nothing.
			for (int i = 0; i + 1 < inputs.size(); i++) {
				inputs.get(i).requestFocus();
				inputs.get(i + 1).requestFocus();
				assertEquals("", inputs.get(i + 1).getHint().toString());
				assertTrue(inputs.get(i).getHint().length() > 0);
			}
		}
	}

	@Test
	public void numberInputsKeepFourDigitsOrTwoDecimals() {
		EditText[] inputs = { start(Page2CalculateActivity.class).findViewById(R.id.edit1),
				start(MainActivity.class).findViewById(R.id.page3edit1),
				start(Page3BudgetPageActivity.class).findViewById(R.id.page3edit1) };
		for (EditText input : inputs) {
			// 12345 loses its fifth digit and 12.345 its third decimal, so over-long text is cut
			// rather than rejected.
			input.setText("12345");
			assertEquals("1234", input.getText().toString());
			input.setText("12.345");
			assertEquals("12.34", input.getText().toString());
		}
	}
}
