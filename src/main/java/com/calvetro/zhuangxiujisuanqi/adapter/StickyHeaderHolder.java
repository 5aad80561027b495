/*
 * Caches the icon and title views of one StickyCostListAdapter group header.
 */
package com.calvetro.zhuangxiujisuanqi.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class StickyHeaderHolder {

	ImageView iconImage;
	TextView titleText;

	final StickyCostListAdapter adapter;

	StickyHeaderHolder(StickyCostListAdapter adapter) {
		this.adapter = adapter;
	}
}
