/*
 * Caches the three text views and the delete icon of one StickyDeletableAdapter row.
 */
package com.calvetro.zhuangxiujisuanqi.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class StickyDeletableItemHolder {

	TextView countText;
	TextView priceText;
	TextView timeText;
	ImageView deleteImage;

	final StickyDeletableAdapter adapter;

	StickyDeletableItemHolder(StickyDeletableAdapter adapter) {
		this.adapter = adapter;
	}
}
