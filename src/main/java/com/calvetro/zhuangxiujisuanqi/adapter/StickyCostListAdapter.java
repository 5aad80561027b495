/*
 * Feeds a sticky-header list of cost items grouped by each ItemBean's sequence number; rows with
 * the same sequence share one header. That header's icon, title and color come from RenovationData
 * arrays indexed by the sequence. The constructor scans items once to record where each group
 * starts and to give each group a letter, which the SectionIndexer methods use. A new group starts
 * wherever the sequence changes, so equal sequences must sit next to each other to form one group.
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
import com.calvetro.zhuangxiujisuanqi.cost.RenovationData;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class StickyCostListAdapter extends BaseAdapter implements SectionIndexer, StickyListHeadersAdapter {

	/**
	 * Sizes of the groups in list order; getView reads the first six entries, so the array needs
	 * at least six.
	 */
	private Integer[] counts;
	private Context context;
	private LayoutInflater inflater;
	private ArrayList<ItemBean> items;
	/**
	 * Index of the first row of each group, computed once in the constructor from the items as
	 * they were then.
	 */
	private int[] sectionStarts;
	private Character[] sectionLetters;

	public StickyCostListAdapter(Context context, ArrayList<ItemBean> items,
			Integer[] counts) {
		this.context = context;
		this.items = items;
		this.counts = counts;
		inflater = LayoutInflater.from(context);
		sectionStarts = computeSectionStarts();
		sectionLetters = computeSectionLetters();
	}

	/**
	 * Walks items once, recording index 0 and every index whose sequence differs from the one
	 * before it. For the sequences 1,1,2,2,2,3 this gives 0, 2 and 5. An empty items list throws
	 * at items.get(0).
	 */
	private int[] computeSectionStarts() {
		
		ArrayList<Integer> sectionStarts = new ArrayList<Integer>();
		int previousSequence = items.get(0).getSequence(); 
		sectionStarts.add(0);
		for(int i = 1; i < items.size(); i++)  {
		    if (items.get(i).getSequence() != previousSequence) {
		    	previousSequence = items.get(i).getSequence();
		    	sectionStarts.add(i);
            }
		}
		
		int[] starts = new int[sectionStarts.size()];
		for(int i = 0; i < sectionStarts.size(); i++) {
			starts[i]=sectionStarts.get(i);
		}
		return starts;
	}

	private Character[] computeSectionLetters() {
		Character[] letters = new Character[sectionStarts.length];
		for (int i = 0; i < sectionStarts.length; i++) {
			// Adding 96 maps sequence 1 to 'a', 2 to 'b', and so on.
			letters[i] = (char) ( items.get(sectionStarts[i]).getSequence()+ 96);
		}
		return letters;
	}

	@Override
	public long getHeaderId(int position) {
		// Returning the sequence makes consecutive rows with the same sequence share one header.
		return items.get(position).getSequence();
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		// create view, and store in convert view for performance..
		// setup header view
		StickyHeaderHolder holder = null;
		if (convertView == null) {
			holder = new StickyHeaderHolder(this);

			convertView = inflater.inflate(R.layout.sticky_header, parent,
					false);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.sticky_header_text);
			holder.iconImage = (ImageView) convertView
					.findViewById(R.id.sticky_header_image);

			convertView.setTag(holder);

		} else {
			holder = (StickyHeaderHolder) convertView.getTag();
		}

		// The sequence doubles as the index into RenovationData's icon, title and color arrays, so
		// it must lie within their bounds.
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
		// With starts 0, 2 and 5, section 4 clamps to 2 and gives 5, and section -1 clamps to 0
		// and gives 0.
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
		// Returns the last group whose start is at or before position. With starts 0, 2 and 5,
		// position 3 stops at 5 and returns 1, while position 9 falls through and returns 2. A
		// negative position returns -1.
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

		StickyItemHolder holder = null;
		if (convertView == null) {
			holder = new StickyItemHolder(this);
			convertView = inflater.inflate(R.layout.sticky_header_item, parent,
					false);
			holder.countText = (TextView) convertView
					.findViewById(R.id.sticky_header_item_num);
			holder.priceText = (TextView) convertView
					.findViewById(R.id.sticky_header_item_price);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.sticky_header_item_time);
			convertView.setTag(holder);

		} else {
			holder = (StickyItemHolder) convertView.getTag();
		}
		holder.countText.setText("数量：" + items.get(position).getCount());
		// A zero total hides the price line; the else branch must make it visible again because
		// the row may be recycled from one where it was hidden.
		if (items.get(position).getTotal() == 0) {
			holder.priceText.setVisibility(View.GONE);
		} else {
			holder.priceText.setVisibility(View.VISIBLE);
			holder.priceText.setText("总价：" + items.get(position).getTotal());
		}
		holder.timeText.setText("" + items.get(position).getName());

		// the last item of each of the six groups gets the rounded bottom
		 boolean over3 = position == counts[0] - 1;
		 // Cumulative sums of counts mark each group's last row: with counts 2, 3, ... the
		 // positions 1 and 4 qualify.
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

		return convertView;
	}
}
