/*
 * Caches the summary and time views of one HistoryAdapter row.
 */
package com.calvetro.zhuangxiujisuanqi.adapter;

import android.widget.TextView;

class HistoryHolder {

	TextView summaryText;
	TextView timeText;

	final HistoryAdapter adapter;

	HistoryHolder(HistoryAdapter adapter) {
		this.adapter = adapter;
	}
}
