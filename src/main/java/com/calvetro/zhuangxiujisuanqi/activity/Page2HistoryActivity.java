/*
 * Reads saved records through HistoryDao, counts them per sequence 0–5, and builds two adapters
 * over the same list and counts. The sticky-header adapter is shown first and the deletable one is
 * toggled by the bar button. The screen shows the sum of all record totals, and tapping a row
 * opens Page2ResultActivity with that record's values. The DAO opened in loadRecords is closed in
 * onDestroy.
 */
package com.calvetro.zhuangxiujisuanqi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvetro.zhuangxiujisuanqi.R;
import com.calvetro.zhuangxiujisuanqi.adapter.StickyCostListAdapter;
import com.calvetro.zhuangxiujisuanqi.adapter.StickyDeletableAdapter;
import com.calvetro.zhuangxiujisuanqi.bean.ItemBean;
import com.calvetro.zhuangxiujisuanqi.cost.HistoryDao;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class Page2HistoryActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener{

	//bar and title
	private RelativeLayout historyBar; 
	private ImageView backButton;
	private TextView titleText;
	private TextView editButton;
	//list
	private StickyListHeadersListView listView;
	private StickyCostListAdapter stickyAdapter;
	private StickyDeletableAdapter plainAdapter;
	private ArrayList<ItemBean> records;
	//total price
	private TextView totalPriceText;

	/**
	 * Created in loadRecords and closed in onDestroy, so onCreate must have run loadRecords first.
	 */
	private HistoryDao recordDao;
	
	/**
	 * Parity of taps picks the adapter: odd shows plainAdapter, even shows stickyAdapter, so taps
	 * alternate starting with the deletable view.
	 */
	private int clickCount = 0;

	private void initViews(){
		
		historyBar = (RelativeLayout)findViewById(R.id.page2his_bar);
		backButton = (ImageView)historyBar.findViewById(R.id.barbackbtn);
		titleText = (TextView)historyBar.findViewById(R.id.bartitletext);
		editButton = (TextView)historyBar.findViewById(R.id.barbtntext);
		
		titleText.setText("历史记录");
		editButton.setText("编辑");
		
		totalPriceText = (TextView)findViewById(R.id.page2his_totalprice);
		
		listView = (StickyListHeadersListView)findViewById(R.id.sticky_listview);
		
		backButton.setOnClickListener(this);
		editButton.setOnClickListener(this);
	}
	
	private void loadRecords(){
		recordDao = new HistoryDao(this);
		// The empty list is passed to the DAO, and its return value replaces it; the later null
		// checks cover a null return.
		records = new ArrayList<ItemBean>();
		records = recordDao.queryRecords(records);
		
		// Index i of typeNum counts records with sequence i; sequences outside 0–5 are not
		// counted.
		int type1Num = 0, type2Num = 0, type3Num = 0, type4Num = 0, type5Num = 0, type6Num = 0;
		//计算每个类型数量
		if ((records != null) && (!records.isEmpty())){
			for (int i = 0; i < records.size(); i ++){
				Log.e("type:", records.get(i).getSequence()+"");
				if (records.get(i).getSequence() == 0){
					type1Num += 1;
				}Log.e(">>>>1", type1Num+"");
				if (records.get(i).getSequence() == 1){
					type2Num += 1;
				}Log.e(">>>>2", type2Num+"");
				if (records.get(i).getSequence() == 2){
					type3Num += 1;
				}Log.e(">>>>3", type3Num+"");
				if (records.get(i).getSequence() == 3){
					type4Num += 1;
				}Log.e(">>>>4", type4Num+"");
				if (records.get(i).getSequence() == 4){
					type5Num += 1;
				}Log.e(">>>>5", type5Num+"");
				if (records.get(i).getSequence() == 5){
					type6Num += 1;
				}Log.e(">>>>6", type6Num+"");
			}
		}
		
		Integer typeNum[] = new Integer[]{type1Num, type2Num, type3Num, type4Num, type5Num, type6Num};
		
		if (records != null){
			// Both adapters receive the same list and counts, so switching adapters changes only
			// how the rows are shown.
			stickyAdapter = new StickyCostListAdapter(this, records, typeNum);
			plainAdapter = new StickyDeletableAdapter(this, records, typeNum);
			
			listView.setOnItemClickListener(this);
			listView.setDrawingListUnderStickyHeader(true);
			listView.setAreHeadersSticky(true);
			listView.setAdapter(stickyAdapter);
			
			// The sum goes through Double.toString, so a total of 412 displays as "412.0".
			Double totalPrice = 0.000000;
			for (int i = 0; i < records.size(); i ++){
				totalPrice += records.get(i).getTotal();
			}
			totalPriceText.setText(totalPrice+"");
		}
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.barbackbtn:
			this.finish();
			break;
			
		case R.id.barbtntext:
			clickCount += 1;
			if ((clickCount % 2 == 0) && (stickyAdapter != null) && (plainAdapter != null)){
				listView.setAdapter(stickyAdapter);
			}else{
				listView.setAdapter(plainAdapter);
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page2history);
		initViews();
		loadRecords();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		recordDao.close();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, Page2ResultActivity.class);
		// The record's sequence (0–5) plus one goes out as "type", the calculator's type code.
		// isFromHistory marks where the request came from.
		intent.putExtra("type", records.get(position).getSequence() + 1);
		intent.putExtra("count", records.get(position).getCount());
		intent.putExtra("pay", records.get(position).getTotal());
		intent.putExtra("isFromHistory", true);
		startActivity(intent);
	}

}
