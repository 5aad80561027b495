package com.calvetro.zhuangxiujisuanqi.adapter;

import android.view.View;

import com.calvetro.zhuangxiujisuanqi.R;
import com.calvetro.zhuangxiujisuanqi.cost.RenovationData;

/**
 * Fills the detail text from the row's visible name, then shows it if it was hidden and hides it
 * if it was shown.
 */
class ExpandClickListener implements View.OnClickListener {

	private final CostDetailHolder holder;

	final CostDetailAdapter adapter;

	ExpandClickListener(CostDetailAdapter adapter, CostDetailHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// A match in fullWorkItemNames sets its description and stops the loop. Otherwise every
		// pass overwrites the text, so a name that never matches ends with the hardware text or
		// the generic text.
		for (int i = 0; i < RenovationData.fullWorkItemNames.length; i++) {
			if (holder.nameText.getText().toString()
					.equals(RenovationData.fullWorkItemNames[i])) {
				holder.detailText.setText(RenovationData.workItemDescriptions[i]);
				break;
			} else
				if (holder.nameText.getText().toString()
						.equals("全房五金价")) {
					holder.detailText.setText("包括门锁、门吸、门铰链、拉手、水龙头、地漏等五金件。");
			} else {
				holder.detailText.setText("按建材平均价格计算，具体规格说明暂无（仅供参考）。");
			}
		}
		// Each row opens and closes on its own.
		if (holder.detailText.getVisibility() == View.VISIBLE) {
			holder.detailText.setVisibility(View.GONE);
			holder.arrowImage
					.setBackgroundResource(R.drawable.app_icon_jiantou03);
		} else {
			holder.detailText.setVisibility(View.VISIBLE);
			holder.arrowImage
					.setBackgroundResource(R.drawable.app_icon_jiantou04);
		}
	}
}
