/*
 * Caches the single TextView of one StringListAdapter row.
 */
package com.calvetro.zhuangxiujisuanqi.adapter;

import android.widget.TextView;

class StringListHolder {

	TextView label;

	final StringListAdapter adapter;

	StringListHolder(StringListAdapter adapter) {
		this.adapter = adapter;
	}
}
