/*
 * Builds a three-page screen. onCreate finds the views, wires the three tab buttons to this
 * activity, builds the page fragments in a list and hands that list to FragmentListPagerAdapter
 * before showing the middle page. Two paths move the pager: a tab click restyles tabs 1 and 3 and
 * then jumps to a page, while a swipe only reaches onPageSelected, which changes the subtitle but
 * leaves the tab styling as it was. exitTime is the only state kept between events and drives the
 * press-back-twice exit.
 */
package com.calvetro.zhuangxiujisuanqi.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calvetro.zhuangxiujisuanqi.R;
import com.calvetro.zhuangxiujisuanqi.adapter.FragmentListPagerAdapter;
import com.calvetro.zhuangxiujisuanqi.fragment.Page1Fragment;
import com.calvetro.zhuangxiujisuanqi.fragment.Page2Fragment;
import com.calvetro.zhuangxiujisuanqi.fragment.Page3Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts three pages in a pager. Tapping a tab restyles tabs 1 and 3 and changes the page, and
 * onPageSelected() sets the subtitle for a page index.
 */
@SuppressWarnings("deprecation")
public class MainActivity extends FragmentActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

	private TextView subTitle;
	private FragmentListPagerAdapter pagerAdapter;
	private List<Fragment> fragments;
	private ViewPager viewPager;
	/**
	 * Time of the last back press in milliseconds. Starting at 0 puts the first press more than
	 * 2000 ms later, so that press only shows the toast.
	 */
	private long exitTime = 0;
	private RelativeLayout tab1Button, tab2Button, tab3Button;
	private ImageView tab1Image, tab3Image;
	private TextView tab1Label, tab3Label;
	private Page1Fragment page1Fragment;
	private Page2Fragment page2Fragment;
	private Page3Fragment page3Fragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.mainpage);
		// The helpers run in this order because bindListeners uses the tab fields set by
		// initViews, and setupViewPager needs the list filled by initFragments.
		initViews();
		bindListeners();
		initFragments();
		setupViewPager();
	}

	private void initViews() {
		subTitle = (TextView) findViewById(R.id.subTitle);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		tab1Button = (RelativeLayout) findViewById(R.id.relBtn1);
		tab2Button = (RelativeLayout) findViewById(R.id.relBtn2);
		tab3Button = (RelativeLayout) findViewById(R.id.relBtn3);
		tab1Image = (ImageView) findViewById(R.id.p1image1);
		tab3Image = (ImageView) findViewById(R.id.p3image3);
		tab1Label = (TextView) findViewById(R.id.p1text1);
		tab3Label = (TextView) findViewById(R.id.p3text3);
	}

	private void bindListeners() {
		tab1Button.setOnClickListener(this);
		tab2Button.setOnClickListener(this);
		tab3Button.setOnClickListener(this);
	}

	private void initFragments() {
		fragments = new ArrayList<Fragment>();
		page1Fragment = new Page1Fragment();
		page2Fragment = new Page2Fragment();
		page3Fragment = new Page3Fragment();
		// Insertion order fixes page indexes 0, 1 and 2, which onPageSelected and onClick both
		// rely on.
		fragments.add(page1Fragment);
		fragments.add(page2Fragment);
		fragments.add(page3Fragment);
	}

	private void setupViewPager() {
		pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
		viewPager.setAdapter(pagerAdapter);
		// Page 1 is selected before the listener is attached, so onPageSelected is not called for
		// it and the subtitle keeps whatever the layout set.
		viewPager.setCurrentItem(1);
		viewPager.setOnPageChangeListener(this);
	}

	private void handleBackPress() {
		// Worked case: a press at t shows the toast and stores t. A second press at t+1500 exits,
		// while one at t+2500 shows the toast again and restarts the window.
		if (System.currentTimeMillis() - exitTime > 2000) {
			Toast.makeText(getApplicationContext(), "再按一次后退键退出程序", Toast.LENGTH_SHORT).show();
			exitTime = System.currentTimeMillis();
		} else {
			System.exit(0);
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageSelected(int pageIndex) {
		switch (pageIndex) {
		case 0:
			subTitle.setText("智能报价");
			break;
		case 1:
			subTitle.setText("装修计算器");
			break;
		case 2:
			subTitle.setText("人工报价");
			break;
		}
	}

	@Override
	public void onClick(View view) {
		// Tabs 1 and 3 each swap between a dark and a plain icon and between textcolor and
		// textcolor4. Tab 2 has no styled views of its own, so it just resets both outer tabs to
		// plain.
		switch (view.getId()) {
		case R.id.relBtn1:
			tab1Image.setImageResource(R.drawable.app_icon_1600_shen_38);
			tab1Label.setTextColor(getResources().getColor(R.color.textcolor));
			tab3Label.setTextColor(getResources().getColor(R.color.textcolor4));
			tab3Image.setImageResource(R.drawable.app_icon_1600_41);
			viewPager.setCurrentItem(0);
			break;
		case R.id.relBtn2:
			tab1Image.setImageResource(R.drawable.app_icon_1600_38);
			tab3Image.setImageResource(R.drawable.app_icon_1600_41);
			tab1Label.setTextColor(getResources().getColor(R.color.textcolor4));
			tab3Label.setTextColor(getResources().getColor(R.color.textcolor4));
			viewPager.setCurrentItem(1);
			break;
		case R.id.relBtn3:
			tab1Image.setImageResource(R.drawable.app_icon_1600_38);
			tab1Label.setTextColor(getResources().getColor(R.color.textcolor4));
			tab3Label.setTextColor(getResources().getColor(R.color.textcolor));
			tab3Image.setImageResource(R.drawable.app_icon_1600_shen_41);
			viewPager.setCurrentItem(2);
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean isConsumed;
		switch (keyCode) {
		// Returning true keeps the default back handling from finishing the activity.
		case KeyEvent.KEYCODE_BACK:
			isConsumed = true;
			handleBackPress();
			break;
		default:
			isConsumed = super.onKeyDown(keyCode, event);
			break;
		}

		return isConsumed;
	}
}
