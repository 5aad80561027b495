/*
 * On tap, deletes this row's history record from storage by its time, removes the row, refreshes
 * the list and closes the DAO.
 */
package com.calvetro.zhuangxiujisuanqi.adapter;

import android.view.View;

import com.calvetro.zhuangxiujisuanqi.cost.HistoryDao;

class HistoryDeleteListener implements View.OnClickListener {

	private final int position;

	final HistoryDeleteAdapter adapter;

	HistoryDeleteListener(HistoryDeleteAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		adapter.database = new HistoryDao(adapter.context);
		// The time must be read before remove(position) shifts every later row down by one.
		adapter.database.deletePage1HistoryByTime(adapter.records.get(position)
				.getTime()
				+ "");
		adapter.records.remove(position);
		adapter.notifyDataSetChanged();
		adapter.database.close();

	}

}
