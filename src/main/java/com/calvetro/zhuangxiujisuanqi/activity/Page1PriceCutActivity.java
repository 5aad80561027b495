/*
 * Shows a renovation quote built from values passed in by the launching Intent: a basic cost, a
 * material cost and a total, with fixed amounts added to the first two before display. onCreate
 * runs a fixed order: it opens HistoryDao, reads the extras, fills the views, restores room counts
 * from a saved record when opened from history, and then attaches click handlers. Tapping the cost
 * rows opens detail pages that receive the room counts, the save button writes a history record
 * through the same HistoryDao, and onDestroy closes it.
 */
package com.calvetro.zhuangxiujisuanqi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calvetro.zhuangxiujisuanqi.R;
import com.calvetro.zhuangxiujisuanqi.bean.FitmentCostBean;
import com.calvetro.zhuangxiujisuanqi.bean.Page1HistoryBean;
import com.calvetro.zhuangxiujisuanqi.cost.HistoryDao;

import java.util.ArrayList;

public class Page1PriceCutActivity extends Activity implements View.OnClickListener {
	/**
	 * 基本费
	 */
	private double basicPrice;
	/**
	 * 卧室个数
	 */
	private int roomCount;
	/**
	 * 卫生间个数
	 */
	private int toiletCount;
	/**
	 * 阳台个数
	 */
	private int balconyCount;
	/**
	 * 客厅个数
	 */
	private int sittingCount;
	/**
	 * 材料费
	 */
	private double materialPrice;
	/**
	 * 总价
	 */
	private double totalPrice;
	/**
	 * 标题栏返回按钮
	 */
	private ImageView backButton;
	/**
	 * 基本费用
	 */
	private RelativeLayout basicCostLayout;
	/**
	 * 材料费用
	 */
	private RelativeLayout materialCostLayout;
	/**
	 * 基本费用价格Text
	 */
	private TextView basicPriceText;
	/**
	 * 材料费用 价格Text
	 */
	private TextView materialPriceText;
	/**
	 * 总价格
	 */
	private TextView totalPriceText;
	/**
	 * Used as the key for finding the saved record in history mode, and stored with each new
	 * record.
	 */
	private String time;
	private String fitType;
	private String fitLevel;
	private String fitStyle;
	private String province;
	private String city;
	private String totalSquare;

	private Intent intent;
	private HistoryDao historyDao;
	/**
	 * Set from the "isFromHis" extra; when true, the save button is hidden and the room counts
	 * come from the stored record.
	 */
	private boolean fromHistory = false;
	private TextView titleText;
	private RelativeLayout barLayout;
	private ArrayList<FitmentCostBean> historyList;
	private FitmentCostBean currentBean;
	/**
	 * Starts at 0, but loadIntentExtras always replaces it, using 1 when the extra is absent.
	 */
	private int type = 0;
	private Button saveButton;
	private Button budgetButton;

	/**
	 * Copies each extra into a field, using these defaults when a key is absent: 0 for prices and
	 * the toilet, balcony and sitting counts, 1 for the room count and type, false for the history
	 * flag, and null for strings.
	 */
	private void loadIntentExtras() {
		intent = getIntent();
		basicPrice = intent.getDoubleExtra("basic", 0);
		materialPrice = intent.getDoubleExtra("materail", 0);
		totalPrice = intent.getDoubleExtra("total", 0);
		time = intent.getStringExtra("time");
		fitType = intent.getStringExtra("fitType");
		fitLevel = intent.getStringExtra("fitLevel");
		fitStyle = intent.getStringExtra("fitStyle");
		province = intent.getStringExtra("province");
		city = intent.getStringExtra("city");
		totalSquare = intent.getStringExtra("totalSqural");
		fromHistory = intent.getBooleanExtra("isFromHis", false);
		type = intent.getIntExtra("type", 1);
		roomCount = intent.getIntExtra("room", 1);
		toiletCount = intent.getIntExtra("toilet", 0);
		balconyCount = intent.getIntExtra("balcony", 0);
		sittingCount = intent.getIntExtra("sitting", 0);
	}

	private void initViews() {
		barLayout = (RelativeLayout) findViewById(R.id.pricecut_bar);
		backButton = (ImageView) barLayout.findViewById(R.id.barbackbtn);
		titleText = (TextView) barLayout.findViewById(R.id.bartitletext);

		basicCostLayout = (RelativeLayout) findViewById(R.id.pricecut_rel1);
		materialCostLayout = (RelativeLayout) findViewById(R.id.pricecut_rel2);
		basicPriceText = (TextView) findViewById(R.id.pricecut_text1);
		materialPriceText = (TextView) findViewById(R.id.pricecut_text2);
		totalPriceText = (TextView) findViewById(R.id.pricecut_text3);
		saveButton = (Button) findViewById(R.id.pricecut_btn);
		budgetButton = (Button) findViewById(R.id.pricecut_btn2);

		titleText.setText("装修报价");

		// An empty or null square text counts as 0, and a non-numeric one makes parseDouble throw
		// NumberFormatException.
		double sqr = 0;
		if (totalSquare != null && totalSquare.length() != 0) {
			sqr = Double.parseDouble(totalSquare);
		}
		// Evaluation runs left to right, so the int sum is formed before it becomes text;
		// basicPrice 10000.7 gives 10000 + 3990, shown as "13990".
		basicPriceText.setText((int) basicPrice + 3990 + "");
		// The cast applies to the whole sum, so materialPrice 5000 with square "80" gives 5000 +
		// 1300 + 2640, shown as "8940".
		materialPriceText.setText((int) (materialPrice + 1300 + sqr * 33) + "");
		// The total is only truncated, with no fixed amount added.
		totalPriceText.setText((int) totalPrice + "");
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
		basicCostLayout.setOnClickListener(this);
		materialCostLayout.setOnClickListener(this);
		budgetButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
	}

	/**
	 * Must run after initViews, because it hides saveButton. Every record with a matching time is
	 * copied in turn, so the last match wins; if none matches, currentBean stays freshly
	 * constructed.
	 */
	private void restoreFromHistory() {
		if (fromHistory) {
			saveButton.setVisibility(View.GONE);
			historyList = new ArrayList<FitmentCostBean>();
			historyList = historyDao.queryRoomData(historyList);
			currentBean = new FitmentCostBean();
			// copy the saved record whose time matches
			for (int i = 0; i < historyList.size(); i++) {
				if (historyList.get(i).getTime().equals(time)) {
					currentBean.setMainRoom(historyList.get(i).getMainRoom());
					currentBean.setSubRoom(historyList.get(i).getSubRoom());

					currentBean.setStoreroom(historyList.get(i).getStoreroom());
					currentBean.setGuestRoom(historyList.get(i).getGuestRoom());
					currentBean.setSittingRoom(historyList.get(i).getSittingRoom());
					currentBean.setEatingRoom(historyList.get(i).getEatingRoom());

					currentBean.setToilet(historyList.get(i).getToilet());
					currentBean.setToilet2(historyList.get(i).getToilet2());

					currentBean.setChildRoom(historyList.get(i).getChildRoom());
					currentBean.setToilet3(historyList.get(i).getToilet3());
					currentBean.setKitchen(historyList.get(i).getKitchen());
					currentBean.setOlderRoom(historyList.get(i).getOlderRoom());
					currentBean.setBalcony(historyList.get(i).getBalcony());
					currentBean.setBalcony2(historyList.get(i).getBalcony2());
					currentBean.setRoomCount(historyList.get(i).getRoomCount());
					currentBean.setBalconyCount(historyList.get(i).getBalconyCount());
					currentBean.setToiletCount(historyList.get(i).getToiletCount());
					currentBean.setSittingCount(historyList.get(i).getSittingCount());
					currentBean.setTime(historyList.get(i).getTime());
					currentBean.setType(historyList.get(i).getType());
				}
			}
			// These overwrite the counts read from the Intent, and onClick then forwards them to
			// the detail pages.
			roomCount = currentBean.getRoomCount();
			toiletCount = currentBean.getToiletCount();
			balconyCount = currentBean.getBalconyCount();
			sittingCount = currentBean.getSittingCount();
		}
	}

	/**
	 * Stores the truncated prices as received, not the displayed values with the fixed amounts
	 * added; room counts and square are not saved.
	 */
	private void saveHistory() {
		Page1HistoryBean bean = new Page1HistoryBean();
		bean.setBasicPrice((int) basicPrice);
		bean.setCity(city);
		bean.setFitmentLevel(fitLevel);
		bean.setFitmentStyle(fitStyle);
		bean.setFitmentType(fitType);
		bean.setMaterailPrice((int) materialPrice);
		bean.setProvince(province);
		bean.setTime(time);
		bean.setTotalPrice((int) totalPrice);

		historyDao.insertPage1History(bean);
	}

	/**
	 * The basic-cost page receives the square text but not the type, while the material page
	 * receives the type but not the square.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.barbackbtn:
			finish();
			break;
		case R.id.pricecut_rel1:
			Intent itent = new Intent(this,
					Page1BasicFitmentCostActivity.class);
			itent.putExtra("room", roomCount);
			itent.putExtra("toilet", toiletCount);
			itent.putExtra("balcony", balconyCount);
			itent.putExtra("sitting", sittingCount);
			itent.putExtra("isFromHis", fromHistory);
			itent.putExtra("time", time);
			itent.putExtra("totalSqural", totalSquare);
			startActivity(itent);

			break;
		case R.id.pricecut_rel2:
			// 材料费用
			Intent itent1 = new Intent(this, Page1MaterailCostActivty.class);
			itent1.putExtra("room", roomCount);
			itent1.putExtra("toilet", toiletCount);
			itent1.putExtra("balcony", balconyCount);
			itent1.putExtra("sitting", sittingCount);
			itent1.putExtra("time", time);
			itent1.putExtra("type", type);
			itent1.putExtra("isFromHis", fromHistory);
			startActivity(itent1);
			break;
		case R.id.pricecut_btn2:
			// 预算
			Intent itent2 = new Intent(this, Page3BudgetPageActivity.class);
			// The budget page is opened with no extras.
			startActivity(itent2);
			break;
		case R.id.pricecut_btn:
			saveHistory();
			Toast.makeText(this, "已保存", Toast.LENGTH_SHORT).show();
			// Hiding the button after a save stops a second tap from inserting a duplicate record
			// while this page is showing.
			saveButton.setVisibility(View.GONE);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pricecutpage);
		// Created before restoreFromHistory and saveHistory, which both use it.
		historyDao = new HistoryDao(this);
		loadIntentExtras();
		initViews();
		restoreFromHistory();
		bindListeners();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the DAO opened in onCreate.
		historyDao.close();
	}
}
