/*
 * Checks MainActivity's bottom tabs, which move the ViewPager, change the subtitle and restyle
 * each tab's icon and text, and checks that the first back press only shows a toast.
 */
package com.calvetro.zhuangxiujisuanqi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvetro.zhuangxiujisuanqi.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTest {

	@Test
	public void tabsSwitchPagesSubtitleAndStyle() {
		MainActivity activity = start(MainActivity.class);
		ViewPager pager = activity.findViewById(R.id.viewpager);
		TextView subTitle = activity.findViewById(R.id.subTitle);
		// The pager opens on index 1, the calculator page that CalculatorTest calls page 2.
		assertEquals(1, pager.getCurrentItem());
		assertEquals("装修计算器", subTitle.getText().toString());

		activity.findViewById(R.id.relBtn1).performClick();
		assertEquals(0, pager.getCurrentItem());
		assertEquals("智能报价", subTitle.getText().toString());
		ImageView tab1Image = activity.findViewById(R.id.p1image1);
		// The icon is checked through the resource id Robolectric records when the drawable is
		// created.
		assertEquals(R.drawable.app_icon_1600_shen_38, shadowOf(tab1Image.getDrawable()).getCreatedFromResId());
		assertEquals(activity.getResources().getColor(R.color.textcolor),
				((TextView) activity.findViewById(R.id.p1text1)).getCurrentTextColor());

		activity.findViewById(R.id.relBtn3).performClick();
		assertEquals(2, pager.getCurrentItem());
		assertEquals("人工报价", subTitle.getText().toString());
		// Moving to tab 3 sets tab 1 back to its other icon, so selection styles are reset as well
		// as applied.
		assertEquals(R.drawable.app_icon_1600_38, shadowOf(tab1Image.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void firstBackPressOnlyPrompts() {
		MainActivity activity = start(MainActivity.class);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次后退键退出程序", ShadowToast.getTextOfLatestToast());
	}
}
