/*
 * Shows an array of strings, one per row, in a recycled single-TextView layout; setItems swaps the
 * array and tells the list to redraw.
 */
package com.calvetro.zhuangxiujisuanqi.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvetro.zhuangxiujisuanqi.R;

@SuppressLint("InflateParams")
public class StringListAdapter extends BaseAdapter {

	private String[] items;
	private Context context;

	public StringListAdapter(String[] items, Context context) {
		this.items = items;
		this.context = context;
	}

	/**
	 * The new array replaces the old one by reference, and notifyDataSetChanged makes the list
	 * call getCount and getView again.
	 */
	public void setItems(String[] items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {

		return items.length;
	}

	@Override
	public Object getItem(int position) {

		return items[position];
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StringListHolder holder = null;
		if (convertView == null) {
			holder = new StringListHolder(this);
			// Inflating with a null parent ignores the layout's root layout parameters; the
			// SuppressLint annotation on the class silences the lint warning about this.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listitem, null);
			holder.label = (TextView) convertView
					.findViewById(R.id.listitemtext);
			convertView.setTag(holder);
		} else {
			holder = (StringListHolder) convertView.getTag();
		}
		holder.label.setText(items[position]);
		return convertView;
	}
}
