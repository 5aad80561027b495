/*
 * Shows a cost list of the rooms in one saved renovation record and opens a breakdown page for a
 * tapped room. onCreate runs four steps in a fixed order. It reads the counts and record time from
 * the launching intent, binds the views, then hides rows beyond those counts and wires the clicks.
 * Last, it loads the matching record from HistoryDao and fills each row's total through
 * FitmentCalculator. The record copied into costBean is the state shared with onClick, which
 * forwards one room's area, the record's type and a room category to Page1MaterailDetailActivity.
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

public class Page1MaterailCostActivty extends Activity implements
		View.OnClickListener {
	private TextView itemText8;
	private TextView itemText9;
	private TextView itemText10;
	private TextView itemText11;
	private TextView itemText12;
	private TextView itemText13;
	private TextView itemText14;
	/**
	 * roomCount and the three other counts come from the intent, not from the stored record.
	 * applyRowVisibility reads them before loadCostData runs, so the record's own counts never
	 * change which rows show.
	 */
	private int roomCount;
	private int balconyCount;
	private int toiletCount;
	private int sittingCount;
	/**
	 * Key for picking the stored record; loadCostData compares each record's time against it with
	 * equals.
	 */
	private String selectedTime;
	/**
	 * Holds every record HistoryDao returns; only the one matching selectedTime is used, by
	 * copying it into costBean.
	 */
	private ArrayList<FitmentCostBean> costList;
	/**
	 * Holds the chosen record's areas and type. loadCostData reads it to fill the totals, and
	 * onClick reads it to build each detail intent.
	 */
	private FitmentCostBean costBean;
	/**
	 * Created, queried once and closed inside loadCostData.
	 */
	private HistoryDao dbHelper;
	private RelativeLayout titleBar;
	private ImageView backButton;
	private TextView titleText;
	/**
	 * rowLayout1 to rowLayout14 are the clickable rows, in the same order as itemText1 to
	 * itemText14 and RenovationData.roomItemNames. rowLayout15 and rowLayout16 are hidden in
	 * initViews and never get a click listener.
	 */
	private RelativeLayout rowLayout1;
	private RelativeLayout rowLayout2;
	private RelativeLayout rowLayout3;
	private RelativeLayout rowLayout4;
	private RelativeLayout rowLayout5;
	private RelativeLayout rowLayout6;
	private RelativeLayout rowLayout7;
	private RelativeLayout rowLayout8;
	private RelativeLayout rowLayout9;
	private RelativeLayout rowLayout10;
	private RelativeLayout rowLayout11;
	private RelativeLayout rowLayout12;
	private RelativeLayout rowLayout13;
	private RelativeLayout rowLayout14;
	private RelativeLayout rowLayout15;
	private RelativeLayout rowLayout16;
	/**
	 * itemText1 to itemText14 show the whole-number total for the row with the same number.
	 */
	private TextView itemText1;
	private TextView itemText2;
	private TextView itemText3;
	private TextView itemText4;
	private TextView itemText5;
	private TextView itemText6;
	private TextView itemText7;

	/**
	 * Missing extras fall back to one room and zero toilets, balconies and living rooms. With no
	 * "time" extra, selectedTime stays null and no stored record's time equals it.
	 */
	private void readIntentExtras() {
        Intent intent = this.getIntent();
        this.selectedTime = intent.getStringExtra("time");
        this.roomCount = intent.getIntExtra("room", 1);
        this.toiletCount = intent.getIntExtra("toilet", 0);
        this.balconyCount = intent.getIntExtra("balcony", 0);
        this.sittingCount = intent.getIntExtra("sitting", 0);
    }
	/**
	 * Must run before applyRowVisibility and loadCostData, which both use the views bound here.
	 * The back button and title are looked up inside the title bar, not in the whole layout.
	 */
	private void initViews() {
        this.titleBar = (RelativeLayout)this.findViewById(R.id.basicfitmentbar);
        this.backButton = (ImageView)this.titleBar.findViewById(R.id.barbackbtn);
        this.titleText = (TextView)this.titleBar.findViewById(R.id.bartitletext);
        this.rowLayout1 = (RelativeLayout)this.findViewById(R.id.basicrel1);
        this.rowLayout2 = (RelativeLayout)this.findViewById(R.id.basicrel2);
        this.rowLayout3 = (RelativeLayout)this.findViewById(R.id.basicrel3);
        this.rowLayout4 = (RelativeLayout)this.findViewById(R.id.basicrel4);
        this.rowLayout5 = (RelativeLayout)this.findViewById(R.id.basicrel5);
        this.rowLayout6 = (RelativeLayout)this.findViewById(R.id.basicrel6);
        this.rowLayout7 = (RelativeLayout)this.findViewById(R.id.basicrel7);
        this.rowLayout8 = (RelativeLayout)this.findViewById(R.id.basicrel8);
        this.rowLayout9 = (RelativeLayout)this.findViewById(R.id.basicrel9);
        this.rowLayout10 = (RelativeLayout)this.findViewById(R.id.basicrel10);
        this.rowLayout11 = (RelativeLayout)this.findViewById(R.id.basicrel11);
        this.rowLayout12 = (RelativeLayout)this.findViewById(R.id.basicrel12);
        this.rowLayout13 = (RelativeLayout)this.findViewById(R.id.basicrel13);
        this.rowLayout14 = (RelativeLayout)this.findViewById(R.id.basicrel14);
        this.rowLayout15 = (RelativeLayout)this.findViewById(R.id.basicrel15);
        this.rowLayout16 = (RelativeLayout)this.findViewById(R.id.basicrel16);
        this.itemText1 = (TextView)this.findViewById(R.id.basiclistitemtext1);
        this.itemText2 = (TextView)this.findViewById(R.id.basiclistitemtext2);
        this.itemText3 = (TextView)this.findViewById(R.id.basiclistitemtext3);
        this.itemText4 = (TextView)this.findViewById(R.id.basiclistitemtext4);
        this.itemText5 = (TextView)this.findViewById(R.id.basiclistitemtext5);
        this.itemText6 = (TextView)this.findViewById(R.id.basiclistitemtext6);
        this.itemText7 = (TextView)this.findViewById(R.id.basiclistitemtext7);
        this.itemText8 = (TextView)this.findViewById(R.id.basiclistitemtext8);
        this.itemText9 = (TextView)this.findViewById(R.id.basiclistitemtext9);
        this.itemText10 = (TextView)this.findViewById(R.id.basiclistitemtext10);
        this.itemText11 = (TextView)this.findViewById(R.id.basiclistitemtext11);
        this.itemText12 = (TextView)this.findViewById(R.id.basiclistitemtext12);
        this.itemText13 = (TextView)this.findViewById(R.id.basiclistitemtext13);
        this.itemText14 = (TextView)this.findViewById(R.id.basiclistitemtext14);
        this.titleText.setText("\u4e3b\u6750\u62a5\u4ef7");
        // Rows 15 and 16 are not in the array built by applyRowVisibility, so they are hidden once
        // here and never shown.
        this.rowLayout15.setVisibility(View.GONE);
        this.rowLayout16.setVisibility(View.GONE);
    }
	 // Hides the rows that exceed the number of rooms, living rooms, toilets and balconies
	 private void applyRowVisibility() {
	        // The back button's listener is registered here rather than in initViews; onClick
	        // tells it apart from the rows by its id.
	        this.backButton.setOnClickListener(this);
	        // Index i holds rowLayout(i+1). Indices 0 to 5 depend on roomCount, 6 and 7 on
	        // sittingCount, 8 to 10 on toiletCount, 11 on no count, and 12 and 13 on balconyCount.
	        RelativeLayout[] itemLayouts = new RelativeLayout[]{this.rowLayout1, this.rowLayout2, this.rowLayout3, this.rowLayout4, this.rowLayout5, this.rowLayout6, this.rowLayout7, this.rowLayout8, this.rowLayout9, this.rowLayout10, this.rowLayout11, this.rowLayout12, this.rowLayout13, this.rowLayout14};
	        // Each case hides indices roomCount to 5, so roomCount rows stay visible. For example,
	        // roomCount 3 hides indices 3, 4 and 5 and leaves rowLayout1 to rowLayout3. A count of
	        // 0, a negative count or 6 and up hides none of these rows.
	        switch (this.roomCount) {
	            case 1: {
	                for (int i = 1; i < 6; ++i) {
	                    itemLayouts[i].setVisibility(View.GONE);
	                }
	                break;
	            }
	            case 2: {
	                for (int i = 2; i < 6; ++i) {
	                    itemLayouts[i].setVisibility(View.GONE);
	                }
	                break;
	            }
	            case 3: {
	                for (int i = 3; i < 6; ++i) {
	                    itemLayouts[i].setVisibility(View.GONE);
	                }
	                break;
	            }
	            case 4: {
	                for (int i = 4; i < 6; ++i) {
	                    itemLayouts[i].setVisibility(View.GONE);
	                }
	                break;
	            }
	            // Being the last case, it needs no break.
	            case 5: {
	                this.rowLayout6.setVisibility(View.GONE);
	            }
	        }
	        // sittingCount 0 hides rowLayout7 and rowLayout8, and 1 hides only rowLayout8. Any
	        // other value shows both.
	        switch (this.sittingCount) {
	            case 0: {
	                for (int i = 6; i < 8; ++i) {
	                    itemLayouts[i].setVisibility(View.GONE);
	                }
	                break;
	            }
	            case 1: {
	                this.rowLayout8.setVisibility(View.GONE);
	            }
	        }
	        // toiletCount 0 hides rowLayout9 to rowLayout11, 1 leaves only rowLayout9, and 2
	        // leaves rowLayout9 and rowLayout10. Index 11, rowLayout12, is outside every switch
	        // and always shows.
	        switch (this.toiletCount) {
	            case 0: {
	                for (int i = 8; i < 11; ++i) {
	                    itemLayouts[i].setVisibility(View.GONE);
	                }
	                break;
	            }
	            case 1: {
	                for (int i = 9; i < 11; ++i) {
	                    itemLayouts[i].setVisibility(View.GONE);
	                }
	                break;
	            }
	            case 2: {
	                this.rowLayout11.setVisibility(View.GONE);
	            }
	        }
	        // balconyCount 0 hides rowLayout13 and rowLayout14, and 1 leaves only rowLayout13.
	        switch (this.balconyCount) {
	            case 0: {
	                for (int i = 12; i < 14; ++i) {
	                    itemLayouts[i].setVisibility(View.GONE);
	                }
	                break;
	            }
	            case 1: {
	                this.rowLayout14.setVisibility(View.GONE);
	            }
	        }
	        // Listeners go on all 14 rows, hidden ones included; a GONE view is not laid out, so
	        // it receives no taps.
	        for (int i = 0; i < itemLayouts.length; ++i) {
	            itemLayouts[i].setOnClickListener(this);
	        }
	    }
	 /**
	  * Reads all records, copies the one whose time matches into costBean, then fills all 14
	  * totals, including those of hidden rows.
	  */
	 private void loadCostData() {
	        this.costBean = new FitmentCostBean();
	        this.costList = new ArrayList<>();
	        this.dbHelper = new HistoryDao(this);
	        // The list returned by queryRoomData is stored back into costList; the DAO is closed
	        // right after this single query.
	        this.costList = this.dbHelper.queryRoomData(this.costList);
	        this.dbHelper.close();
	        // Each record whose time equals selectedTime is copied over the previous one, so with
	        // duplicates the last match wins. With no match, costBean keeps the values of a
	        // freshly constructed bean.
	        for (int i = 0; i < this.costList.size(); ++i) {
	            if (!this.costList.get(i).getTime().equals(this.selectedTime)) continue;
	            this.costBean.setMainRoom(this.costList.get(i).getMainRoom());
	            this.costBean.setSubRoom(this.costList.get(i).getSubRoom());
	            this.costBean.setGuestRoom(this.costList.get(i).getGuestRoom());
	            this.costBean.setOlderRoom(this.costList.get(i).getOlderRoom());
	            this.costBean.setChildRoom(this.costList.get(i).getChildRoom());
	            this.costBean.setStoreroom(this.costList.get(i).getStoreroom());
	            this.costBean.setSittingRoom(this.costList.get(i).getSittingRoom());
	            this.costBean.setEatingRoom(this.costList.get(i).getEatingRoom());
	            this.costBean.setToilet(this.costList.get(i).getToilet());
	            this.costBean.setToilet2(this.costList.get(i).getToilet2());
	            this.costBean.setToilet3(this.costList.get(i).getToilet3());
	            this.costBean.setKitchen(this.costList.get(i).getKitchen());
	            this.costBean.setBalcony(this.costList.get(i).getBalcony());
	            this.costBean.setBalcony2(this.costList.get(i).getBalcony2());
	            this.costBean.setRoomCount(this.costList.get(i).getRoomCount());
	            this.costBean.setBalconyCount(this.costList.get(i).getBalconyCount());
	            this.costBean.setToiletCount(this.costList.get(i).getToiletCount());
	            this.costBean.setSittingCount(this.costList.get(i).getSittingCount());
	            this.costBean.setTime(this.costList.get(i).getTime());
	            this.costBean.setType(this.costList.get(i).getType());
	        }
	        // Each total is calcItemCost(1 + type, category, area), and the cast to int drops the
	        // fraction, so 1234.9 shows as 1234. Category is 1 for rows 1 to 6, 2 for rows 7 and
	        // 8, 3 for rows 9 to 11, 4 for row 12 and 5 for rows 13 and 14. These are the same
	        // numbers onClick sends as type2. The grade here is type + 1, while the detail page
	        // receives type itself and uses it as a 0-based row index.
	        this.itemText1.setText((new StringBuilder(String.valueOf((int)FitmentCalculator.calcItemCost(1 + this.costBean.getType(), 1, this.costBean.getMainRoom())))).toString());
	        this.itemText2.setText((new StringBuilder(String.valueOf((int)FitmentCalculator.calcItemCost(1 + this.costBean.getType(), 1, this.costBean.getSubRoom())))).toString());
	        this.itemText3.setText((new StringBuilder(String.valueOf((int)FitmentCalculator.calcItemCost(1 + this.costBean.getType(), 1, this.costBean.getGuestRoom())))).toString());
	        this.itemText4.setText((new StringBuilder(String.valueOf((int)FitmentCalculator.calcItemCost(1 + this.costBean.getType(), 1, this.costBean.getOlderRoom())))).toString());
	        this.itemText5.setText((new StringBuilder(String.valueOf((int)FitmentCalculator.calcItemCost(1 + this.costBean.getType(), 1, this.costBean.getChildRoom())))).toString());
	        this.itemText6.setText((new StringBuilder(String.valueOf((int)FitmentCalculator.calcItemCost(1 + this.costBean.getType(), 1, this.costBean.getStoreroom())))).toString());
	        this.itemText7.setText((new StringBuilder(String.valueOf((int)FitmentCalculator.calcItemCost(1 + this.costBean.getType(), 2, this.costBean.getSittingRoom())))).toString());
	        this.itemText8.setText((new StringBuilder(String.valueOf((int)FitmentCalculator.calcItemCost(1 + this.costBean.getType(), 2, this.costBean.getEatingRoom())))).toString());
	        this.itemText9.setText((new StringBuilder(String.valueOf((int)FitmentCalculator.calcItemCost(1 + this.costBean.getType(), 3, this.costBean.getToilet())))).toString());
	        this.itemText10.setText((new StringBuilder(String.valueOf((int)FitmentCalculator.calcItemCost(1 + this.costBean.getType(), 3, this.costBean.getToilet2())))).toString());
	        this.itemText11.setText((new StringBuilder(String.valueOf((int)FitmentCalculator.calcItemCost(1 + this.costBean.getType(), 3, this.costBean.getToilet3())))).toString());
	        // Row 12 is the one row applyRowVisibility never hides, so this total always shows.
	        this.itemText12.setText((new StringBuilder(String.valueOf((int)FitmentCalculator.calcItemCost(1 + this.costBean.getType(), 4, this.costBean.getKitchen())))).toString());
	        this.itemText13.setText((new StringBuilder(String.valueOf((int)FitmentCalculator.calcItemCost(1 + this.costBean.getType(), 5, this.costBean.getBalcony())))).toString());
	        this.itemText14.setText((new StringBuilder(String.valueOf((int)FitmentCalculator.calcItemCost(1 + this.costBean.getType(), 5, this.costBean.getBalcony2())))).toString());
	    }

	@Override
	public void onClick(View v) {
		// The back button closes the page. Each row id builds the same kind of intent, carrying
		// that row's title and area, the record's type and the row's category.
		switch (v.getId()) {
		case R.id.barbackbtn:
			finish();
			break;
		// Row n uses roomItemNames[n - 1] as its title, so that array needs at least 14 entries.
		case R.id.basicrel1: {
            Intent intent = new Intent(this, Page1MaterailDetailActivity.class);
            intent.putExtra("title", RenovationData.roomItemNames[0]);
            // The detail page reads "squral" with getDoubleExtra, "type" and "type2" with
            // getIntExtra.
            intent.putExtra("squral", this.costBean.getMainRoom());
            intent.putExtra("type", this.costBean.getType());
            // type2 picks which name list and price table the detail page uses; rows 1 to 6 send
            // 1.
            intent.putExtra("type2", 1);
            this.startActivity(intent);
            break;
        }
        case R.id.basicrel2: {
            Intent intent = new Intent(this, Page1MaterailDetailActivity.class);
            intent.putExtra("title", RenovationData.roomItemNames[1]);
            intent.putExtra("squral", this.costBean.getSubRoom());
            intent.putExtra("type", this.costBean.getType());
            intent.putExtra("type2", 1);
            this.startActivity(intent);
            break;
        }
        case R.id.basicrel3: {
            Intent intent = new Intent(this, Page1MaterailDetailActivity.class);
            intent.putExtra("title", RenovationData.roomItemNames[2]);
            intent.putExtra("squral", this.costBean.getGuestRoom());
            intent.putExtra("type", this.costBean.getType());
            intent.putExtra("type2", 1);
            this.startActivity(intent);
            break;
        }
        case R.id.basicrel4: {
            Intent intent = new Intent(this, Page1MaterailDetailActivity.class);
            intent.putExtra("title", RenovationData.roomItemNames[3]);
            intent.putExtra("squral", this.costBean.getOlderRoom());
            intent.putExtra("type", this.costBean.getType());
            intent.putExtra("type2", 1);
            this.startActivity(intent);
            break;
        }
        case R.id.basicrel5: {
            Intent intent = new Intent(this, Page1MaterailDetailActivity.class);
            intent.putExtra("title", RenovationData.roomItemNames[4]);
            intent.putExtra("squral", this.costBean.getChildRoom());
            intent.putExtra("type", this.costBean.getType());
            intent.putExtra("type2", 1);
            this.startActivity(intent);
            break;
        }
        case R.id.basicrel6: {
            Intent intent = new Intent(this, Page1MaterailDetailActivity.class);
            intent.putExtra("title", RenovationData.roomItemNames[5]);
            // Extras are keyed by name, so putting type before squral here changes nothing.
            intent.putExtra("type", this.costBean.getType());
            intent.putExtra("squral", this.costBean.getStoreroom());
            intent.putExtra("type2", 1);
            this.startActivity(intent);
            break;
        }
        case R.id.basicrel7: {
            Intent intent = new Intent(this, Page1MaterailDetailActivity.class);
            intent.putExtra("title", RenovationData.roomItemNames[6]);
            intent.putExtra("squral", this.costBean.getSittingRoom());
            intent.putExtra("type", this.costBean.getType());
            // Rows 7 and 8 send category 2, matching the second argument used for their totals.
            intent.putExtra("type2", 2);
            this.startActivity(intent);
            break;
        }
        case R.id.basicrel8: {
            Intent intent = new Intent(this, Page1MaterailDetailActivity.class);
            intent.putExtra("title", RenovationData.roomItemNames[7]);
            intent.putExtra("squral", this.costBean.getEatingRoom());
            intent.putExtra("type", this.costBean.getType());
            intent.putExtra("type2", 2);
            this.startActivity(intent);
            break;
        }
        case R.id.basicrel9: {
            Intent intent = new Intent(this, Page1MaterailDetailActivity.class);
            intent.putExtra("title", RenovationData.roomItemNames[8]);
            intent.putExtra("squral", this.costBean.getToilet());
            intent.putExtra("type", this.costBean.getType());
            // Rows 9 to 11 send category 3.
            intent.putExtra("type2", 3);
            this.startActivity(intent);
            break;
        }
        case R.id.basicrel10: {
            Intent intent = new Intent(this, Page1MaterailDetailActivity.class);
            intent.putExtra("title", RenovationData.roomItemNames[9]);
            intent.putExtra("squral", this.costBean.getToilet2());
            intent.putExtra("type", this.costBean.getType());
            intent.putExtra("type2", 3);
            this.startActivity(intent);
            break;
        }
        case R.id.basicrel11: {
            Intent intent = new Intent(this, Page1MaterailDetailActivity.class);
            intent.putExtra("title", RenovationData.roomItemNames[10]);
            intent.putExtra("squral", this.costBean.getToilet3());
            intent.putExtra("type", this.costBean.getType());
            intent.putExtra("type2", 3);
            this.startActivity(intent);
            break;
        }
        case R.id.basicrel12: {
            Intent intent = new Intent(this, Page1MaterailDetailActivity.class);
            intent.putExtra("title", RenovationData.roomItemNames[11]);
            intent.putExtra("squral", this.costBean.getKitchen());
            intent.putExtra("type", this.costBean.getType());
            intent.putExtra("type2", 4);
            this.startActivity(intent);
            break;
        }
        case R.id.basicrel13: {
            Intent intent = new Intent(this, Page1MaterailDetailActivity.class);
            intent.putExtra("title", RenovationData.roomItemNames[12]);
            intent.putExtra("squral", this.costBean.getBalcony());
            intent.putExtra("type", this.costBean.getType());
            // Rows 13 and 14 send category 5, the last table on the detail page.
            intent.putExtra("type2", 5);
            this.startActivity(intent);
            break;
        }
        case R.id.basicrel14: {
            Intent intent = new Intent(this, Page1MaterailDetailActivity.class);
            intent.putExtra("title", RenovationData.roomItemNames[13]);
            intent.putExtra("type", this.costBean.getType());
            intent.putExtra("type2", 5);
            intent.putExtra("squral", this.costBean.getBalcony2());
            this.startActivity(intent);
            break;
        }
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews looks up views. The calls that follow depend on
		// their order: counts before visibility, views before both visibility and loading, and
		// loading last, so costBean is filled before any tap reaches onClick.
		this.setContentView(R.layout.basicfitmentcostpage);
		 this.readIntentExtras();
	        this.initViews();
	        this.applyRowVisibility();
	        this.loadCostData();
	}
}
