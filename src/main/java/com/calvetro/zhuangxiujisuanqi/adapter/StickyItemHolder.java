/*
 * Caches the count, price and name text views of one StickyCostListAdapter row.
 */
package com.calvetro.zhuangxiujisuanqi.adapter;

import android.widget.TextView;

class StickyItemHolder {

	TextView countText;
	TextView priceText;
	TextView timeText;

	final StickyCostListAdapter adapter;

	StickyItemHolder(StickyCostListAdapter adapter) {
		this.adapter = adapter;
	}
}
