package com.calvetro.zhuangxiujisuanqi.fragment;

import android.content.Intent;
import android.view.View;

import com.calvetro.zhuangxiujisuanqi.R;
import com.calvetro.zhuangxiujisuanqi.activity.Page1HistoryActivity;
import com.calvetro.zhuangxiujisuanqi.activity.Page1InfomationActivity;

/**
 * Keeps the fragment only to reach getActivity() and to record the started Intent in
 * fragment.intent. Clicks from any other view id are ignored.
 */
class Page1ClickListener implements View.OnClickListener {

	final Page1Fragment fragment;

	Page1ClickListener(Page1Fragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.page1btn1:
			
			fragment.intent = new Intent(fragment.getActivity(), Page1InfomationActivity.class);
			fragment.getActivity().startActivity(fragment.intent);
			
			break;
			
		case R.id.page1btn2:
			
			fragment.intent = new Intent(fragment.getActivity(), Page1HistoryActivity.class);
			fragment.getActivity().startActivity(fragment.intent);
			
			break;
			
		default:
			break;
		}
		
	}

}
