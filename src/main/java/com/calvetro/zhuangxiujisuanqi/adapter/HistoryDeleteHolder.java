/*
 * Caches the summary, time and delete icon views of one deletable history row for
 * HistoryDeleteAdapter.
 */
package com.calvetro.zhuangxiujisuanqi.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class HistoryDeleteHolder {

	TextView summaryText;
	TextView timeText;
	ImageView deleteImage;

	final HistoryDeleteAdapter adapter;

	HistoryDeleteHolder(HistoryDeleteAdapter adapter) {
		this.adapter = adapter;
	}
}
