/*
 * Shows a per-room cost breakdown. The parent sends a record key time, a total area as text, and
 * room, sitting-room, toilet and balcony counts. onCreate reads these, binds the sixteen rows,
 * hides rows beyond the counts, then loads saved records through HistoryDao and fills each row's
 * value. Most values come from FitmentCalculator.calcStyleCost, given a room-type code and the
 * matching area from the record whose time equals the key; the last two rows are a fixed figure
 * and a formula on total area. Tapping a row opens Page1CostDatailsActivity with that row's title,
 * the same type code and its area.
 */
package com.calvetro.zhuangxiujisuanqi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvetro.zhuangxiujisuanqi.R;
import com.calvetro.zhuangxiujisuanqi.bean.FitmentCostBean;
import com.calvetro.zhuangxiujisuanqi.cost.FitmentCalculator;
import com.calvetro.zhuangxiujisuanqi.cost.HistoryDao;
import com.calvetro.zhuangxiujisuanqi.cost.RenovationData;

import java.util.ArrayList;

public class Page1BasicFitmentCostActivity extends Activity implements
		View.OnClickListener {
	/**
	 * Starts as a new bean and is filled only by loadCostData. onClick reads its areas later, so
	 * with no matching record every row uses the bean's initial values.
	 */
	private FitmentCostBean costItem = new FitmentCostBean();
	private RelativeLayout rowLayout1, rowLayout2, rowLayout3, rowLayout4,
			rowLayout5, rowLayout6, rowLayout7, rowLayout8, rowLayout9,
			rowLayout10, rowLayout11, rowLayout12, rowLayout13, rowLayout14,
			rowLayout15, rowLayout16;
	private ArrayList<FitmentCostBean> costList;
	/**
	 * Parsed from totalAreaText in loadCostData, and 0 when that text is null or empty. Row 16
	 * sends it as the total extra.
	 */
	private double totalArea;
	/**
	 * time is the key used to pick the saved record; totalAreaText is the raw total-area extra.
	 */
	private String time, totalAreaText;
	private TextView barTitle, valueText1, valueText2, valueText3, valueText4,
			valueText5, valueText6, valueText7, valueText8, valueText9,
			valueText10, valueText11, valueText12, valueText13, valueText14,
			valueText15, valueText16;
	/**
	 * Counts from the intent. When an extra is missing, room defaults to 1 and the others to 0, so
	 * a bare intent leaves only rowLayout1, rowLayout12, rowLayout15 and rowLayout16 visible.
	 */
	private int room, balcony, toilet, sitting;
	private RelativeLayout basicBar;
	private HistoryDao dbHelper;
	private ImageView backButton;

	private void readIntentExtras() {
		Intent fromParent = getIntent();
		time = fromParent.getStringExtra("time");
		totalAreaText = fromParent.getStringExtra("totalSqural");
		room = fromParent.getIntExtra("room", 1);
		toilet = fromParent.getIntExtra("toilet", 0);
		balcony = fromParent.getIntExtra("balcony", 0);
		sitting = fromParent.getIntExtra("sitting", 0);
	}

	/**
	 * The back button and title are searched for inside basicBar, so that bar must be found first.
	 */
	private void bindViews() {
		basicBar = (RelativeLayout) findViewById(R.id.basicfitmentbar);
		backButton = (ImageView) basicBar.findViewById(R.id.barbackbtn);
		barTitle = (TextView) basicBar.findViewById(R.id.bartitletext);
		barTitle.setText("基装报价");
		rowLayout1 = (RelativeLayout) findViewById(R.id.basicrel1);
		rowLayout2 = (RelativeLayout) findViewById(R.id.basicrel2);
		rowLayout3 = (RelativeLayout) findViewById(R.id.basicrel3);
		rowLayout4 = (RelativeLayout) findViewById(R.id.basicrel4);
		rowLayout5 = (RelativeLayout) findViewById(R.id.basicrel5);
		rowLayout6 = (RelativeLayout) findViewById(R.id.basicrel6);
		rowLayout7 = (RelativeLayout) findViewById(R.id.basicrel7);
		rowLayout8 = (RelativeLayout) findViewById(R.id.basicrel8);
		rowLayout9 = (RelativeLayout) findViewById(R.id.basicrel9);
		rowLayout10 = (RelativeLayout) findViewById(R.id.basicrel10);
		rowLayout11 = (RelativeLayout) findViewById(R.id.basicrel11);
		rowLayout12 = (RelativeLayout) findViewById(R.id.basicrel12);
		rowLayout13 = (RelativeLayout) findViewById(R.id.basicrel13);
		rowLayout14 = (RelativeLayout) findViewById(R.id.basicrel14);
		rowLayout15 = (RelativeLayout) findViewById(R.id.basicrel15);
		rowLayout16 = (RelativeLayout) findViewById(R.id.basicrel16);
		valueText1 = (TextView) findViewById(R.id.basiclistitemtext1);
		valueText2 = (TextView) findViewById(R.id.basiclistitemtext2);
		valueText3 = (TextView) findViewById(R.id.basiclistitemtext3);
		valueText4 = (TextView) findViewById(R.id.basiclistitemtext4);
		valueText5 = (TextView) findViewById(R.id.basiclistitemtext5);
		valueText6 = (TextView) findViewById(R.id.basiclistitemtext6);
		valueText7 = (TextView) findViewById(R.id.basiclistitemtext7);
		valueText8 = (TextView) findViewById(R.id.basiclistitemtext8);
		valueText9 = (TextView) findViewById(R.id.basiclistitemtext9);
		valueText10 = (TextView) findViewById(R.id.basiclistitemtext10);
		valueText11 = (TextView) findViewById(R.id.basiclistitemtext11);
		valueText12 = (TextView) findViewById(R.id.basiclistitemtext12);
		valueText13 = (TextView) findViewById(R.id.basiclistitemtext13);
		valueText14 = (TextView) findViewById(R.id.basiclistitemtext14);
		valueText15 = (TextView) findViewById(R.id.basiclistitemtext15);
		valueText16 = (TextView) findViewById(R.id.basiclistitemtext16);
	}

	/**
	 * Needs bindViews first, since it both registers the back button and hides rows through the
	 * row fields.
	 */
	private void applyRowVisibility() {
		backButton.setOnClickListener(this);

		// rows 0-5 follow the room count, 6-7 sitting rooms, 8-10 toilets, 12-13 balconies
		RelativeLayout[] rowArray = { rowLayout1, rowLayout2, rowLayout3,rowLayout4, rowLayout5, rowLayout6, rowLayout7, rowLayout8,rowLayout9, rowLayout10, rowLayout11, rowLayout12, rowLayout13,rowLayout14 };

		// Room count n hides indexes n to 5: room 3 hides indexes 3, 4 and 5 and keeps 0 to 2.
		// Counts of 6 or more, 0 or negative match no case and hide nothing.
		switch (room) {
		case 1:
			for (int i = 1; i < 6; i++) {
				rowArray[i].setVisibility(View.GONE);
			}
			break;
		case 2:
			for (int i = 2; i < 6; i++) {
				rowArray[i].setVisibility(View.GONE);
			}
			break;
		case 3:
			for (int i = 3; i < 6; i++) {
				rowArray[i].setVisibility(View.GONE);
			}
			break;
		case 4:
			for (int i = 4; i < 6; i++) {
				rowArray[i].setVisibility(View.GONE);
			}
			break;
		case 5:
			rowArray[5].setVisibility(View.GONE);
			break;
		}
		
		// Sitting 0 hides indexes 6 and 7, and 1 hides only 7; 2 or more keeps both.
		switch (sitting) {
		case 0:
			for(int i=6;i<8;i++){
				rowArray[i].setVisibility(View.GONE);
			}
			break;
		case 1:
			rowArray[7].setVisibility(View.GONE);
			break;
		}
		
		// Toilet count 0 hides indexes 8 to 10, 1 keeps 8, 2 keeps 8 and 9, and 3 or more keeps
		// all three.
		switch (toilet) {
		case 0:
			for(int i=8;i<11;i++){
				rowArray[i].setVisibility(View.GONE);
			}
			break;
		case 1:
			for(int i=9;i<11;i++){
				rowArray[i].setVisibility(View.GONE);
			}
			break;
		case 2:
			rowArray[10].setVisibility(View.GONE);
			break;
		}
		
		// Index 11 has no rule and always stays visible. Balcony 0 hides 12 and 13, and 1 keeps
		// only 12.
		switch (balcony) {
		case 0:
			for(int i=12;i<14;i++){
				rowArray[i].setVisibility(View.GONE);
			}
			break;
		case 1:
			rowArray[13].setVisibility(View.GONE);
			break;
		}
		// Listeners go on every row, hidden ones included; a GONE view takes no touches, so hidden
		// rows cannot open details. rowLayout15 and rowLayout16 sit outside the array and are
		// never hidden.
		for(int i=0;i<rowArray.length;i++){
			rowArray[i].setOnClickListener(this);
		}
		rowLayout15.setOnClickListener(this);
		rowLayout16.setOnClickListener(this);
	}

	private void loadCostData() {
		dbHelper = new HistoryDao(this);
		costList = new ArrayList<FitmentCostBean>();
		// The list created above is passed in and the returned list is kept. The helper is closed
		// right after the query, before any matching or display.
		costList = dbHelper.queryRoomData(costList);
		dbHelper.close();
		// Copies the record whose time equals time. There is no break, so with duplicates the last
		// match wins. With no match or a null time, costItem keeps its initial values.
		for (int i = 0; i < costList.size(); i++) {
			if (costList.get(i).getTime().equals(time)) {
				costItem.setMainRoom(costList.get(i).getMainRoom());
				costItem.setSubRoom(costList.get(i).getSubRoom());
				costItem.setGuestRoom(costList.get(i).getGuestRoom());
				costItem.setOlderRoom(costList.get(i).getOlderRoom());
				costItem.setChildRoom(costList.get(i).getChildRoom());
				costItem.setStoreroom(costList.get(i).getStoreroom());
				costItem.setSittingRoom(costList.get(i).getSittingRoom());
				costItem.setEatingRoom(costList.get(i).getEatingRoom());
				costItem.setToilet(costList.get(i).getToilet());
				costItem.setToilet2(costList.get(i).getToilet2());
				costItem.setToilet3(costList.get(i).getToilet3());
				costItem.setKitchen(costList.get(i).getKitchen());
				costItem.setBalcony(costList.get(i).getBalcony());
				costItem.setBalcony2(costList.get(i).getBalcony2());
				costItem.setRoomCount(costList.get(i).getRoomCount());
				costItem.setBalconyCount(costList.get(i).getBalconyCount());
				costItem.setToiletCount(costList.get(i).getToiletCount());
				costItem.setSittingCount(costList.get(i).getSittingCount());
				costItem.setTime(costList.get(i).getTime());
			}
		}
		// calcStyleCost receives a room-type code and an area, and the cast to int truncates the
		// result: 1234.9 shows as 1234. Code 1 is used for rows 1 to 6, 2 for rows 7 and 8, 3 for
		// rows 9 to 11, 4 for row 12 and 5 for rows 13 and 14, matching the type extras that
		// onClick sends.
		valueText1.setText((int) FitmentCalculator.calcStyleCost(1,costItem.getMainRoom()) + "");
		valueText2.setText((int) FitmentCalculator.calcStyleCost(1,costItem.getSubRoom()) + "");
		valueText3.setText((int) FitmentCalculator.calcStyleCost(1,costItem.getGuestRoom()) + "");
		valueText4.setText((int) FitmentCalculator.calcStyleCost(1,costItem.getOlderRoom()) + "");
		valueText5.setText((int) FitmentCalculator.calcStyleCost(1,costItem.getChildRoom()) + "");
		valueText6.setText((int) FitmentCalculator.calcStyleCost(1,costItem.getStoreroom()) + "");
		valueText7.setText((int) FitmentCalculator.calcStyleCost(2,costItem.getSittingRoom()) + "");
		valueText8.setText((int) FitmentCalculator.calcStyleCost(2,costItem.getEatingRoom()) + "");
		valueText9.setText((int) FitmentCalculator.calcStyleCost(3,costItem.getToilet()) + "");
		valueText10.setText((int) FitmentCalculator.calcStyleCost(3,costItem.getToilet2()) + "");
		valueText11.setText((int) FitmentCalculator.calcStyleCost(3,costItem.getToilet3()) + "");
		valueText12.setText((int) FitmentCalculator.calcStyleCost(4,costItem.getKitchen()) + "");
		valueText13.setText((int) FitmentCalculator.calcStyleCost(5,costItem.getBalcony()) + "");
		valueText14.setText((int) FitmentCalculator.calcStyleCost(5,costItem.getBalcony2()) + "");
		// Row 15 shows a fixed figure and has no area.
		valueText15.setText("3990");
		// A missing or empty area counts as 0. Other text goes to Double.parseDouble, which throws
		// NumberFormatException for non-numeric input, and nothing here catches it.
		if (totalAreaText == null || totalAreaText.length() == 0) {			
			totalArea = 0;
		} else {
			totalArea = Double.parseDouble(totalAreaText);
		}
		// Math.round returns a long, so the sum is whole before the string join. Area 85.5 gives
		// 85.5 × 33 = 2821.5, which rounds to 2822, and adding 1300 shows 4122; area 0 shows 1300.
		valueText16.setText(1300 + Math.round(totalArea * 33) + "");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.basicfitmentcostpage);
		// readIntentExtras comes first because row hiding reads the counts and loadCostData reads
		// time and the area text. bindViews must come before both, since they use its views.
		readIntentExtras();
		bindViews();
		applyRowVisibility();
		loadCostData();
	}

	@Override
	public void onClick(View view) {
		Intent detailIntent = null;
		// Each row i sends RenovationData.roomItemNames[i-1] as title, the type code used for its
		// value in loadCostData, and its area from costItem as squral.
		switch (view.getId()) {
		case R.id.barbackbtn:
			finish();
			break;//返回
		case R.id.basicrel1:
			detailIntent = new Intent(this, Page1CostDatailsActivity.class);
			detailIntent.putExtra("title", RenovationData.roomItemNames[0]);
			detailIntent.putExtra("squral", costItem.getMainRoom());
			detailIntent.putExtra("type", 1);
			startActivity(detailIntent);
			break;
		case R.id.basicrel2:
			detailIntent = new Intent(this, Page1CostDatailsActivity.class);
			detailIntent.putExtra("title", RenovationData.roomItemNames[1]);
			detailIntent.putExtra("type", 1);
			detailIntent.putExtra("squral", costItem.getSubRoom());
			startActivity(detailIntent);
			break;
		case R.id.basicrel3:
			detailIntent = new Intent(this, Page1CostDatailsActivity.class);
			detailIntent.putExtra("title", RenovationData.roomItemNames[2]);
			detailIntent.putExtra("type", 1);
			detailIntent.putExtra("squral", costItem.getGuestRoom());
			startActivity(detailIntent);
			break;
		case R.id.basicrel4:
			detailIntent = new Intent(this, Page1CostDatailsActivity.class);
			detailIntent.putExtra("title", RenovationData.roomItemNames[3]);
			detailIntent.putExtra("squral", costItem.getOlderRoom());
			detailIntent.putExtra("type", 1);
			startActivity(detailIntent);
			break;
		case R.id.basicrel5:
			detailIntent = new Intent(this, Page1CostDatailsActivity.class);
			detailIntent.putExtra("title", RenovationData.roomItemNames[4]);
			detailIntent.putExtra("squral", costItem.getChildRoom());
			detailIntent.putExtra("type", 1);
			startActivity(detailIntent);
			break;
		case R.id.basicrel6:
			detailIntent = new Intent(this, Page1CostDatailsActivity.class);
			detailIntent.putExtra("title", RenovationData.roomItemNames[5]);
			detailIntent.putExtra("squral", costItem.getStoreroom());
			detailIntent.putExtra("type", 1);
			startActivity(detailIntent);
			break;
		case R.id.basicrel7:
			detailIntent = new Intent(this, Page1CostDatailsActivity.class);
			detailIntent.putExtra("title", RenovationData.roomItemNames[6]);
			detailIntent.putExtra("squral", costItem.getSittingRoom());
			detailIntent.putExtra("type", 2);
			startActivity(detailIntent);
			break;
		case R.id.basicrel8:
			detailIntent = new Intent(this, Page1CostDatailsActivity.class);
			detailIntent.putExtra("title", RenovationData.roomItemNames[7]);
			detailIntent.putExtra("squral", costItem.getEatingRoom());
			detailIntent.putExtra("type", 2);
			startActivity(detailIntent);
			break;
		case R.id.basicrel9:
			detailIntent = new Intent(this, Page1CostDatailsActivity.class);
			detailIntent.putExtra("title", RenovationData.roomItemNames[8]);
			detailIntent.putExtra("squral", costItem.getToilet());
			detailIntent.putExtra("type", 3);
			startActivity(detailIntent);
			break;
		case R.id.basicrel10:
			detailIntent = new Intent(this, Page1CostDatailsActivity.class);
			detailIntent.putExtra("title", RenovationData.roomItemNames[9]);
			detailIntent.putExtra("squral", costItem.getToilet2());
			detailIntent.putExtra("type", 3);
			startActivity(detailIntent);
			break;
		case R.id.basicrel11:
			detailIntent = new Intent(this, Page1CostDatailsActivity.class);
			detailIntent.putExtra("title", RenovationData.roomItemNames[10]);
			detailIntent.putExtra("squral", costItem.getToilet3());
			detailIntent.putExtra("type", 3);
			startActivity(detailIntent);
			break;
		case R.id.basicrel12:
			detailIntent = new Intent(this, Page1CostDatailsActivity.class);
			detailIntent.putExtra("title", RenovationData.roomItemNames[11]);
			detailIntent.putExtra("type", 4);
			detailIntent.putExtra("squral", costItem.getKitchen());
			startActivity(detailIntent);
			break;
		case R.id.basicrel13:
			detailIntent = new Intent(this, Page1CostDatailsActivity.class);
			detailIntent.putExtra("title", RenovationData.roomItemNames[12]);
			detailIntent.putExtra("type", 5);
			detailIntent.putExtra("squral", costItem.getBalcony());
			startActivity(detailIntent);
			break;
		case R.id.basicrel14:
			detailIntent = new Intent(this, Page1CostDatailsActivity.class);
			detailIntent.putExtra("title", RenovationData.roomItemNames[13]);
			detailIntent.putExtra("type", 5);
			detailIntent.putExtra("squral", costItem.getBalcony2());
			startActivity(detailIntent);
			break;
		// Row 15 sends type 6 with no area, matching its fixed value.
		case R.id.basicrel15:
			detailIntent = new Intent(this, Page1CostDatailsActivity.class);
			detailIntent.putExtra("title", RenovationData.roomItemNames[14]);
			detailIntent.putExtra("type", 6);
			startActivity(detailIntent);
			break;
		// Row 16 sends type 7 and the parsed total area instead of a room area, so loadCostData
		// must already have set totalArea.
		case R.id.basicrel16:
			detailIntent = new Intent(this, Page1CostDatailsActivity.class);
			detailIntent.putExtra("title", RenovationData.roomItemNames[15]);
			detailIntent.putExtra("type", 7);
			detailIntent.putExtra("total", totalArea);
			startActivity(detailIntent);
			break;
		}
	}

}
