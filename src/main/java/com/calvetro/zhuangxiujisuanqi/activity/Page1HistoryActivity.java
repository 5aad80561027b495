/*
 * Lists saved history records and opens one in Page1PriceCutActivity when tapped. initView loads
 * the records through HistoryDao, closing it right after, and builds a normal adapter and a
 * delete-mode adapter over the same list. setListener then wires up the back button, the edit text
 * and item taps. Each press of the edit text switches the list between the two adapters.
 */
package com.calvetro.zhuangxiujisuanqi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvetro.zhuangxiujisuanqi.R;
import com.calvetro.zhuangxiujisuanqi.adapter.HistoryAdapter;
import com.calvetro.zhuangxiujisuanqi.adapter.HistoryDeleteAdapter;
import com.calvetro.zhuangxiujisuanqi.bean.Page1HistoryBean;
import com.calvetro.zhuangxiujisuanqi.cost.HistoryDao;

import java.util.ArrayList;

public class Page1HistoryActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private RelativeLayout bar;
	private ImageView backButton;
	private TextView titleText;
	private TextView editButton;

	/**
	 * Counts presses of the edit text; an odd count shows the delete adapter.
	 */
	private int btnCount = 0;

	private ListView historyList;

	private HistoryDao dbHelper;
	private ArrayList<Page1HistoryBean> records;

	private HistoryAdapter historyAdapter;
	private HistoryDeleteAdapter editAdapter;

	/**
	 * 将历史纪录与适配器对其，并初始化所有组件
	 */
	private void initView() {

		bar = (RelativeLayout) findViewById(R.id.page1his_bar);
		backButton = (ImageView) bar.findViewById(R.id.barbackbtn);
		titleText = (TextView) bar.findViewById(R.id.bartitletext);
		editButton = (TextView) bar.findViewById(R.id.barbtntext);
		historyList = (ListView) findViewById(R.id.page1his_listview);

		titleText.setText("历史记录");
		editButton.setText("编辑");

		dbHelper = new HistoryDao(this);
		records = new ArrayList<Page1HistoryBean>();
		// The list is replaced by the returned one, so a null result leaves both adapters unset.
		records = dbHelper.queryPage1History(records);
		dbHelper.close();

		// With null records the adapters stay null and the list shows nothing.
		if (records != null) {
			historyAdapter = new HistoryAdapter(this, records);
			editAdapter = new HistoryDeleteAdapter(this, records);

			historyList.setAdapter(historyAdapter);

		}
	}

	/**
	 * 设置按钮的监听处理，编辑按钮则必须要两个适配器对其他编辑效果
	 */
	private void setListener() {
		backButton.setOnClickListener(this);
		editButton.setOnClickListener(this);
		historyList.setOnItemClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page1history);

		initView();
		setListener();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, Page1PriceCutActivity.class);

		// Casting picks the double overload of putExtra, so the receiving screen must read these
		// as doubles; isFromHis tells it the launch came from history.
		intent.putExtra("basic",
				(double) records.get(position).getBasicPrice());
		intent.putExtra("materail", (double) records.get(position).getMaterailPrice());
		intent.putExtra("total", (double) records.get(position).getTotalPrice());

		intent.putExtra("time", records.get(position).getTime());
		intent.putExtra("isFromHis", true);

		startActivity(intent);

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.barbackbtn:
			finish();
			break;
		case R.id.barbtntext:
			btnCount++;
			// An even count goes back to the normal adapter only when both adapters exist; any
			// other press sets the edit adapter.
			if (btnCount % 2 == 0&&historyAdapter!=null&&editAdapter!=null) {
				
				historyList.setAdapter(historyAdapter);

			} else {
				historyList.setAdapter(editAdapter);
			}
			break;

		default:
			break;
		}
	}
}
