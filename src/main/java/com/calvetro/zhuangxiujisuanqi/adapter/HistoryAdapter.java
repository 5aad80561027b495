/*
 * Shows saved history records as a list, one row per Page1HistoryBean, with a summary line and the
 * record's time. Rows are recycled through a HistoryHolder kept in the view's tag.
 */
package com.calvetro.zhuangxiujisuanqi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvetro.zhuangxiujisuanqi.R;
import com.calvetro.zhuangxiujisuanqi.bean.Page1HistoryBean;

import java.util.List;

public class HistoryAdapter extends BaseAdapter {

	private Context context;
	private List<Page1HistoryBean> records;

	public HistoryAdapter(Context context, List<Page1HistoryBean> records) {
		this.context = context;
		this.records = records;
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the bean itself, unlike getItemId, which gives only the position.
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HistoryHolder holder = null;
		// A holder is built only for a freshly inflated row.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.p1hislistitem, parent, false);
			holder = new HistoryHolder(this);
			holder.summaryText = (TextView) convertView
					.findViewById(R.id.p1hislistitemtext1);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.p1hislistitemtext2);
			convertView.setTag(holder);
		} else {
			holder = (HistoryHolder) convertView.getTag();
		}
		// The summary joins province, city, fitment type and style with two spaces between them,
		// so the values A, B, C and D read as "A  B  C  D".
		holder.summaryText.setText(records.get(position).getProvince() + "  "
				+ records.get(position).getCity() + "  "
				+ records.get(position).getFitmentType() + "  "
				+ records.get(position).getFitmentStyle());
		holder.timeText.setText(records.get(position).getTime());
		return convertView;
	}
}
