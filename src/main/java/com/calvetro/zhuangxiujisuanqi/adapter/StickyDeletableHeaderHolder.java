/*
 * Caches the icon and title views of one group header for StickyDeletableAdapter.
 */
package com.calvetro.zhuangxiujisuanqi.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class StickyDeletableHeaderHolder {

	ImageView iconImage;
	TextView titleText;

	final StickyDeletableAdapter adapter;

	StickyDeletableHeaderHolder(StickyDeletableAdapter adapter) {
		this.adapter = adapter;
	}
}
