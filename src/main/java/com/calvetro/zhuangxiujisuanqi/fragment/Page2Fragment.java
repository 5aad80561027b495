/*
 * Builds the second pager page once in onCreate(Bundle), finds eight RelativeLayout rows and four
 * TextViews inside two LinearLayout containers, and hands taps on all twelve to one
 * Page2ClickListener that holds this fragment. onCreateView only returns the view already built,
 * so the inflate has to happen first. The package-visible fields let classes in the same package
 * reach the views; intent and extraText are never assigned here.
 */
package com.calvetro.zhuangxiujisuanqi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calvetro.zhuangxiujisuanqi.R;

public class Page2Fragment extends Fragment {

	private View rootView;
	
	private RelativeLayout layout1,layout2,layout3,layout4,
	layout5,layout6,layout7,layout8;
	
	//点击事件监听器
	private View.OnClickListener clickListener = new Page2ClickListener(Page2Fragment.this);
	/**
	 * Left null by this class; it is package-visible so code in the same package can assign it.
	 */
	Intent intent;

	LinearLayout portLayout1, portLayout2;
	TextView portText1, portText2, portText3, portText4;
	ScrollView scrollView;// 滚动视图
	String extraText;
	/**
	 * Same detach-and-return as Page1Fragment: rootView must be set by onCreate(Bundle) first.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) 
	{
		
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 加载布局资源
		rootView = getActivity().getLayoutInflater().inflate(
				R.layout.page2,(ViewGroup) getActivity().findViewById(R.id.viewpager), false);
		
		// findViews has to run before bindClickListeners, since every setOnClickListener call uses
		// a field it assigns.
		findViews(rootView);
		bindClickListeners();
		
	}



	
	/**
	 * 设定找到视图控件
	 */
	private void findViews(View rootView) {
		// Each cast assumes the layout declares that id as a RelativeLayout; another view type
		// throws ClassCastException here, and a missing id leaves null for bindClickListeners to
		// fail on.
		layout1 = (RelativeLayout) rootView.findViewById(R.id.page2btn1);
		layout2 = (RelativeLayout) rootView.findViewById(R.id.page2btn2);
		layout3 = (RelativeLayout) rootView.findViewById(R.id.page2btn3);
		layout4 = (RelativeLayout) rootView.findViewById(R.id.page2btn4);
		layout5 = (RelativeLayout) rootView.findViewById(R.id.page2btn5);
		layout6 = (RelativeLayout) rootView.findViewById(R.id.page2btn6);
		layout7 = (RelativeLayout) rootView.findViewById(R.id.page2btn7);
		layout8 = (RelativeLayout) rootView.findViewById(R.id.page2btn8);
		
		portLayout1 = (LinearLayout) rootView.findViewById(R.id.aport1);
		portLayout2 = (LinearLayout) rootView.findViewById(R.id.aport2);

		// These four are looked up inside their container, not the whole root, so text1 and text2
		// must sit in aport1 and text3 and text4 in aport2.
		portText1 = (TextView) portLayout1.findViewById(R.id.aporttext1);
		portText2 = (TextView) portLayout1.findViewById(R.id.aporttext2);
		portText3 = (TextView) portLayout2.findViewById(R.id.aporttext3);
		portText4 = (TextView) portLayout2.findViewById(R.id.aporttext4);
		scrollView = (ScrollView) rootView.findViewById(R.id.page2scroll);
	}
	
	/**
	 * 给每个View绑定点击事件监听器
	 */
	private void bindClickListeners(){
		layout1.setOnClickListener(clickListener);
		layout2.setOnClickListener(clickListener);
		layout3.setOnClickListener(clickListener);
		layout4.setOnClickListener(clickListener);
		layout5.setOnClickListener(clickListener);
		layout6.setOnClickListener(clickListener);
		layout7.setOnClickListener(clickListener);
		layout8.setOnClickListener(clickListener);
		
		portText1.setOnClickListener(clickListener);
		portText2.setOnClickListener(clickListener);
		portText3.setOnClickListener(clickListener);
		portText4.setOnClickListener(clickListener);
	}
	
	

	


	@Override
	public void onResume() {
		super.onResume();
		
	}

}
