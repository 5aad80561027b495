/*
 * Binds a cost breakdown to list rows: each position shows a label, a unit price, a rounded
 * quantity and a rounded total, plus a detail line that can be opened and closed. getView reuses
 * rows through a CostDetailHolder stored in the view's tag. Every bind attaches a fresh
 * ExpandClickListener to that holder, which fills the detail text and toggles it when tapped.
 */
package com.calvetro.zhuangxiujisuanqi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvetro.zhuangxiujisuanqi.R;

/**
 * Shows one cost row per label. The four arrays are parallel: unitPrices, quantities and totalPrices
 * are read at the same index as labels, so each must be at least labels.length long.
 */
public class CostDetailAdapter extends BaseAdapter {

	private Context context;
	private String[] labels;
	private int[] unitPrices;
	private double[] quantities;
	private double[] totalPrices;

	public CostDetailAdapter(Context context, String[] labels, int[] unitPrices,
			double[] quantities, double[] totalPrices) {
		this.context = context;
		this.labels = labels;
		this.unitPrices = unitPrices;
		this.quantities = quantities;
		this.totalPrices = totalPrices;
	}

	@Override
	public int getCount() {
		return labels.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, boxed as an Integer, not the row's data.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CostDetailHolder holder = null;
		if (convertView == null) {
			// A holder is made only when a new row is inflated; recycled rows reuse the one saved
			// with setTag below.
			holder = new CostDetailHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.costdetailitem, parent, false);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.costdetailtext1);
			holder.unitPriceText = (TextView) convertView
					.findViewById(R.id.costdetailtext2);
			holder.quantityText = (TextView) convertView
					.findViewById(R.id.costdetailtext3);
			holder.totalPriceText = (TextView) convertView
					.findViewById(R.id.costdetailtext4);
			// 控制详情展开布局
			holder.toggleLayout = (LinearLayout) convertView
					.findViewById(R.id.costdetailllbtn);
			holder.detailText = (TextView) convertView
					.findViewById(R.id.costdetailtext5);
			holder.arrowImage = (ImageView) convertView
					.findViewById(R.id.costdetailimage);
			convertView.setTag(holder);
		} else {
			holder = (CostDetailHolder) convertView.getTag();
		}
		holder.nameText.setText(labels[position]);
		holder.unitPriceText.setText("" + unitPrices[position]);
		// Math.round turns the double into a long, so 2.5 shows as 3 and 2.4 as 2; unitPrices is
		// already an int and needs no rounding.
		holder.quantityText.setText("" + Math.round(quantities[position]));
		holder.totalPriceText.setText("" + Math.round(totalPrices[position]));
		// A recycled row starts closed, whatever the item it showed before.
		holder.detailText.setVisibility(View.GONE);
		holder.arrowImage.setBackgroundResource(R.drawable.app_icon_jiantou03);
		// A new listener is set on each bind so that a tapped row reads the name this bind just
		// wrote.
		holder.toggleLayout.setOnClickListener(new ExpandClickListener(this,
				holder));
		return convertView;
	}
}
