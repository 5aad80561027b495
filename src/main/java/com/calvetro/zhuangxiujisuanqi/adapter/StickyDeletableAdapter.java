/*
 * Shows the same grouped sticky-header layout as the cost list, but each row also carries a delete
 * icon, and the price line is always shown. The package-visible context, items and database fields
 * are shared with StickyDeleteListener. That listener removes a row from items on tap and calls
 * notifyDataSetChanged. The section starts and letters are computed once in the constructor from
 * the items as given, and the constructor needs a non-empty list.
 */
package com.calvetro.zhuangxiujisuanqi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.calvetro.zhuangxiujisuanqi.R;
import com.calvetro.zhuangxiujisuanqi.bean.ItemBean;
import com.calvetro.zhuangxiujisuanqi.cost.HistoryDao;
import com.calvetro.zhuangxiujisuanqi.cost.RenovationData;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class StickyDeletableAdapter extends BaseAdapter implements
		SectionIndexer, StickyListHeadersAdapter {

	private Integer[] counts;
	Context context;
	private LayoutInflater inflater;
	ArrayList<ItemBean> items;
	private int[] sectionStarts;
	private Character[] sectionLetters;
	/**
	 * Set and closed by StickyDeleteListener on each delete; null until the first one.
	 */
	HistoryDao database;

	public StickyDeletableAdapter(Context context, ArrayList<ItemBean> items,
			Integer[] counts) {
		this.context = context;
		this.items = items;
		this.counts = counts;
		inflater = LayoutInflater.from(context);
		sectionStarts = computeSectionStarts();
		sectionLetters = computeSectionLetters();
	}

	private int[] computeSectionStarts() {

		ArrayList<Integer> sectionStarts = new ArrayList<Integer>();
		// For the sequences 2,2,3,5 the starts come out as 0, 2 and 3; an empty list throws on
		// this line.
		int previousSequence = items.get(0).getSequence();
		sectionStarts.add(0);
		for (int i = 1; i < items.size(); i++) {
			if (items.get(i).getSequence() != previousSequence) {
				previousSequence = items.get(i).getSequence();
				sectionStarts.add(i);
			}
		}

		int[] starts = new int[sectionStarts.size()];
		for (int i = 0; i < sectionStarts.size(); i++) {
			starts[i] = sectionStarts.get(i);
		}
		return starts;
	}

	private Character[] computeSectionLetters() {
		Character[] letters = new Character[sectionStarts.length];
		for (int i = 0; i < sectionStarts.length; i++) {
			// Sequence 3 becomes 'c', because 3 + 96 = 99.
			letters[i] = (char) (items.get(sectionStarts[i]).getSequence() + 96);
		}
		return letters;
	}

	@Override
	public long getHeaderId(int position) {
		// Rows keep sharing a header for as long as their sequence stays the same.
		return items.get(position).getSequence();
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		// create view, and store in convert view for performance..
		// setup header view
		StickyDeletableHeaderHolder holder = null;
		if (convertView == null) {
			holder = new StickyDeletableHeaderHolder(this);
			convertView = inflater.inflate(R.layout.sticky_header, parent,
					false);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.sticky_header_text);
			holder.iconImage = (ImageView) convertView
					.findViewById(R.id.sticky_header_image);
			convertView.setTag(holder);

		} else {
			holder = (StickyDeletableHeaderHolder) convertView.getTag();
		}
		// The sequence indexes RenovationData's icon, title and color arrays, so it must lie
		// within their bounds.
		holder.iconImage
				.setImageResource(RenovationData.iconIds[items.get(position).getSequence()]);
		holder.titleText.setText(RenovationData.typeNameIds[items.get(position).getSequence()]);
		holder.titleText.setTextColor(context.getResources().getColor(
				RenovationData.colorIds[items.get(position).getSequence()]));
		return convertView;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getPositionForSection(int section) {
		// Out-of-range sections are clamped: with starts 0, 2 and 3, section 7 gives 3 and section
		// -2 gives 0.
		if (sectionStarts.length == 0) {
			return 0;
		}
		if (section >= sectionStarts.length) {
			section = sectionStarts.length - 1;
		} else if (section < 0) {
			section = 0;
		}
		return sectionStarts[section];
	}

	@Override
	public int getSectionForPosition(int position) {
		// Finds the first start past position and steps back one group: with starts 0, 2 and 3,
		// position 2 returns 1 and position 10 returns 2. A negative position returns -1.
		int i = 0;
		for (i = 0; i < sectionStarts.length; i++) {
			if (position < sectionStarts[i]) {
				return i - 1;
			}
		}
		return sectionStarts.length - 1;
	}

	@Override
	public Object[] getSections() {
		return sectionLetters;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		StickyDeletableItemHolder holder = null;
		if (convertView == null) {
			holder = new StickyDeletableItemHolder(this);
			convertView = inflater.inflate(R.layout.sticky_header_item2,
					parent, false);
			holder.countText = (TextView) convertView
					.findViewById(R.id.sticky_header_item_num2);
			holder.priceText = (TextView) convertView
					.findViewById(R.id.sticky_header_item_price2);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.sticky_header_item_time2);
			holder.deleteImage = (ImageView) convertView
					.findViewById(R.id.sticky_header_item_deletebtn2);
			// The delete icon is made visible only when the row is inflated; recycled rows keep
			// that state.
			holder.deleteImage.setVisibility(View.VISIBLE);
			convertView.setTag(holder);
		} else {
			holder = (StickyDeletableItemHolder) convertView.getTag();
		}
		holder.countText.setText("数量：" + items.get(position).getCount());
		// The price line is set for every row, including one whose total is zero.
		holder.priceText.setText("总价：" + items.get(position).getTotal());
		holder.timeText.setText("" + items.get(position).getName());
		// the last item of each of the six groups gets the rounded bottom
		boolean over3 = position == counts[0] - 1;
		// With counts 4, 1, ... the running sums make positions 3 and 4 the last rows of their
		// groups.
		over3 = over3 | position == counts[0] + counts[1] - 1;
		over3 = over3 | position == counts[0] + counts[1] + counts[2] - 1;
		over3 = over3 | position == counts[0] + counts[1] + counts[2] + counts[3] - 1;
		over3 = over3 | position == counts[0] + counts[1] + counts[2] + counts[3] + counts[4] - 1;
		over3 = over3 | position == counts[0] + counts[1] + counts[2] + counts[3] + counts[4]+ counts[5] - 1;

		if(over3)
		{
			convertView
			.setBackgroundResource(R.drawable.bottomround);
		}else {
			convertView
			.setBackgroundResource(R.drawable.shape);
		}
		// The listener is rebuilt on each bind so it holds the row's current position.
		holder.deleteImage.setOnClickListener(new StickyDeleteListener(this,
				position));

		return convertView;
	}

}
