/*
 * On tap, passes this item's name to deleteRecordByTime, removes the row from items, refreshes the
 * list and closes the DAO.
 */
package com.calvetro.zhuangxiujisuanqi.adapter;

import android.view.View;

import com.calvetro.zhuangxiujisuanqi.cost.HistoryDao;

class StickyDeleteListener implements View.OnClickListener {

	private final int position;

	final StickyDeletableAdapter adapter;

	StickyDeleteListener(StickyDeletableAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		adapter.database = new HistoryDao(adapter.context);
		// The name must be read before remove(position) shifts every later row down by one.
		adapter.database.deleteRecordByTime(adapter.items.get(position)
				.getName() + "");
		adapter.items.remove(position);
		adapter.notifyDataSetChanged();
		adapter.database.close();

	}

}
