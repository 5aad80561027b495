package com.calvetro.zhuangxiujisuanqi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.calvetro.zhuangxiujisuanqi.R;

public class Page1Fragment extends Fragment {

	private View rootView;
	private Button infoButton, historyButton;
	/**
	 * Package-private so Page1ClickListener can store the Intent it starts.
	 */
	Intent intent;

	// 点击事件监听器
	private View.OnClickListener clickListener = new Page1ClickListener(Page1Fragment.this);
	
	/**
	 * Returns the view built in onCreate(Bundle), so rootView must already exist or getParent throws
	 * NullPointerException. Removing it from its old parent detaches it, since a view that still has
	 * a parent cannot be added again.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//加载布局资源
		rootView = getActivity().getLayoutInflater().inflate(R.layout.page1, (ViewGroup) getActivity().findViewById(R.id.viewpager), false);
		
		// These ids must exist in R.layout.page1, or findViewById returns null and
		// setOnClickListener throws.
		infoButton = (Button) rootView.findViewById(R.id.page1btn1);
		historyButton = (Button) rootView.findViewById(R.id.page1btn2);
		infoButton.setOnClickListener(clickListener);
		historyButton.setOnClickListener(clickListener);
	}


	@Override
	public void onResume() {
		super.onResume();
		
	}

}
