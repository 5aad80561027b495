/*
 * Caches the seven views of one cost detail row so CostDetailAdapter and ExpandClickListener can
 * reach them without looking them up again.
 */
package com.calvetro.zhuangxiujisuanqi.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class CostDetailHolder {
	
	TextView nameText;
	TextView unitPriceText;
	TextView quantityText;
	TextView totalPriceText;
	LinearLayout toggleLayout;
	TextView detailText;
	ImageView arrowImage;

	final CostDetailAdapter adapter;

	CostDetailHolder(CostDetailAdapter adapter) {
		this.adapter = adapter;
	}
}
