/*
 * Lists history records like HistoryAdapter but gives each row a delete icon. The package-visible
 * context, records and database fields are read and set by HistoryDeleteListener. That listener
 * deletes the stored record, removes it from records and asks the adapter to redraw. Because
 * records is kept by reference, the removal also changes the list the caller passed in.
 */
package com.calvetro.zhuangxiujisuanqi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvetro.zhuangxiujisuanqi.R;
import com.calvetro.zhuangxiujisuanqi.bean.Page1HistoryBean;
import com.calvetro.zhuangxiujisuanqi.cost.HistoryDao;

import java.util.List;

public class HistoryDeleteAdapter extends BaseAdapter {

	Context context;
	List<Page1HistoryBean> records;
	/**
	 * Not set here; HistoryDeleteListener opens a HistoryDao into this field on each click and
	 * closes it afterwards.
	 */
	HistoryDao database;

	public HistoryDeleteAdapter(Context context, List<Page1HistoryBean> records) {
		this.context = context;
		this.records = records;
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HistoryDeleteHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.p1hislistitem2, parent, false);
			holder = new HistoryDeleteHolder(this);
			holder.summaryText = (TextView) convertView
					.findViewById(R.id.p1hislistitem2text1);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.p1hislistitem2text2);
			holder.deleteImage = (ImageView) convertView
					.findViewById(R.id.p1hislistitem2image2);
			convertView.setTag(holder);
		} else {
			holder = (HistoryDeleteHolder) convertView.getTag();
		}
		holder.summaryText.setText(records.get(position).getProvince() + "  "
				+ records.get(position).getCity() + "  "
				+ records.get(position).getFitmentType() + "  "
				+ records.get(position).getFitmentStyle());
		holder.timeText.setText(records.get(position).getTime() + "");
		// The listener is replaced on every bind because a recycled row may now stand for a
		// different position.
		holder.deleteImage
				.setOnClickListener(new HistoryDeleteListener(this, position));
		return convertView;
	}
}
