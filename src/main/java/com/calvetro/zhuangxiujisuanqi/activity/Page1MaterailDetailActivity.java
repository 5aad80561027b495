/*
 * Shows an itemised cost list for one room category. The launching intent supplies a title, an
 * area, a grade row and a category. setupAdapter turns these into unit prices, quantities and line
 * totals and hands them to a CostDetailAdapter on the list. onCreate reads the extras before
 * initViews builds the adapter, because setupAdapter needs all three numbers. The back button is
 * the only view registered for clicks.
 */
package com.calvetro.zhuangxiujisuanqi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvetro.zhuangxiujisuanqi.R;
import com.calvetro.zhuangxiujisuanqi.adapter.CostDetailAdapter;

public class Page1MaterailDetailActivity extends Activity implements
		View.OnClickListener {

	private RelativeLayout titleBar;
	private ImageView backButton;
	private TextView titleText;
	private String pageTitle;
	private ListView detailList;
	private int squareMeters;
	private int gradeIndex;
	private int category;
	private CostDetailAdapter detailAdapter;
	/**
	 * Item names per category. Each array's length equals the column count of the price table with
	 * the same number: 5, 6, 8, 5 and 3.
	 */
	private String[] case1Items = { "门槛石", "卧室门", "卧室灯具", "整体衣柜", "窗台石" };
	private String[] case2Items = { "防盗门", "客厅灯具", "鞋柜", "玄关", "电视柜", "门槛石" };
	private String[] case3Items = { "门槛石", "卫生间门", "卫生间灯具", "马桶", "面盆", "面镜",
			"浴缸", "墙砖" };
	private String[] case4Items = { "门槛石", "墙砖", "厨房推拉门", "厨房灯具", "厨柜" };
	private String[] case5Items = { "门槛石", "阳台推拉门", "阳台灯具" };
	/**
	 * Each price table has three rows, selected by gradeIndex. Its columns line up with the
	 * matching caseNItems names.
	 */
	private int[][] priceTable1 = { { 400, 1500, 300, 600, 600 },
			{ 500, 1800, 600, 800, 800 }, { 600, 2000, 1000, 1000, 900 } };
	private int[][] priceTable2 = { { 3000, 800, 500, 300, 800, 400 },
			{ 5000, 1500, 800, 300, 800, 500 },
			{ 6000, 2000, 1000, 300, 1000, 600 } };
	private int[][] priceTable3 = {
			{ 400, 800, 150, 1500, 800, 200, 1800, 200 },
			{ 500, 1500, 180, 2000, 1500, 350, 3000, 250 },
			{ 600, 1800, 200, 2000, 2500, 500, 6000, 300 } };
	private int[][] priceTable4 = { { 400, 200, 1000, 150, 1500 },
			{ 500, 250, 1200, 200, 2500 }, { 600, 300, 1500, 300, 3200 } };
	private int[][] priceTable5 = { { 400, 1500, 200 }, { 500, 1500, 200 },
			{ 600, 2000, 200 } };

	/**
	 * The defaults are area 0, grade 1 and category 1. gradeIndex must be 0 to 2, because
	 * setupAdapter indexes all five tables with it whatever the category.
	 */
	private void readIntentExtras() {
        Intent intent = this.getIntent();
        this.pageTitle = intent.getStringExtra("title");
        // The area arrives as a double and is cut to a whole number, so 12.7 becomes 12.
        this.squareMeters = (int) intent.getDoubleExtra("squral", 0);
        this.gradeIndex = intent.getIntExtra("type", 1);
        // Only values 1 to 5 build an adapter; any other value leaves detailAdapter null when it
        // reaches setAdapter.
        this.category = intent.getIntExtra("type2", 1);
    }
	private void initViews() {
        this.titleBar = (RelativeLayout)this.findViewById(R.id.costdetailsbar);
        this.backButton = (ImageView)this.titleBar.findViewById(R.id.barbackbtn);
        this.titleText = (TextView)this.titleBar.findViewById(R.id.bartitletext);
        this.detailList = (ListView)this.findViewById(R.id.costdetailsList);
        this.backButton.setOnClickListener(this);
        // If no title extra was sent, String.valueOf gives the text null ahead of the suffix.
        this.titleText.setText((new StringBuilder(String.valueOf(this.pageTitle))).append("\u4e3b\u6750\u62a5\u4ef7").toString());
        this.setupAdapter();
    }
	private void setupAdapter() {
        // The area is treated as a rectangle whose sides have a 0.618 ratio
        double sqrtArea = Math.sqrt(this.squareMeters / 0.618);
        // sqrtArea is the long side and widthDouble the short one, so their product equals the
        // area. For 12, sqrtArea is about 4.41 and widthDouble about 2.72, so 2 × (4.41 + 2.72) ×
        // 2.8 is about 39.9.
        double widthDouble = sqrtArea * 0.618;
        // Each priceRowN entry is the unit price times the matching quantityRowN entry, which
        // makes it that line's total. With grade 0 and area 12, the last entry of priceRow3 is 200
        // × 39.9, about 7985.
        double[] priceRow1 = new double[]{this.priceTable1[this.gradeIndex][0], this.priceTable1[this.gradeIndex][1], this.priceTable1[this.gradeIndex][2], this.priceTable1[this.gradeIndex][3] * 6.0, this.priceTable1[this.gradeIndex][4]};
        double[] priceRow2 = new double[]{this.priceTable2[this.gradeIndex][0], this.priceTable2[this.gradeIndex][1], this.priceTable2[this.gradeIndex][2], this.priceTable2[this.gradeIndex][3] * sqrtArea, this.priceTable2[this.gradeIndex][4] * 3.0, this.priceTable2[this.gradeIndex][5]};
        double[] priceRow3 = new double[]{this.priceTable3[this.gradeIndex][0], this.priceTable3[this.gradeIndex][1], this.priceTable3[this.gradeIndex][2], this.priceTable3[this.gradeIndex][3], this.priceTable3[this.gradeIndex][4], this.priceTable3[this.gradeIndex][5], this.priceTable3[this.gradeIndex][6], this.priceTable3[this.gradeIndex][7] * 2.0 * (sqrtArea + widthDouble) * 2.8};
        double[] priceRow4 = new double[]{this.priceTable4[this.gradeIndex][0], this.priceTable4[this.gradeIndex][1] * 2.0 * (sqrtArea + widthDouble) * 2.8, this.priceTable4[this.gradeIndex][2], this.priceTable4[this.gradeIndex][3], this.priceTable4[this.gradeIndex][4] * (sqrtArea + widthDouble)};
        double[] priceRow5 = new double[]{this.priceTable5[this.gradeIndex][0], this.priceTable5[this.gradeIndex][1], this.priceTable5[this.gradeIndex][2]};
        // The quantities repeat the multipliers used in the price rows above; items without a
        // multiplier count as 1.
        double[] quantityRow1 = new double[]{1.0, 1.0, 1.0, 6.0, 1.0};
        double[] quantityRow2 = new double[]{1.0, 1.0, 1.0, sqrtArea, 3.0, 1.0};
        double[] quantityRow3 = new double[]{1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 2.0 * (sqrtArea + widthDouble) * 2.8};
        double[] quantityRow4 = new double[]{1.0, 2.0 * (sqrtArea + widthDouble) * 2.8, 1.0, 1.0, sqrtArea + widthDouble};
        double[] quantityRow5 = new double[]{1.0, 1.0, 1.0};
        // The adapter receives, in this order, the names, the raw unit-price row, the quantities
        // and the totals. All five price rows are built first, whichever category is picked.
        switch (this.category) {
            default: {
                break;
            }
            case 1: {
                detailAdapter = new CostDetailAdapter(this, this.case1Items, this.priceTable1[this.gradeIndex], quantityRow1, priceRow1);
                break;
            }
            case 2: {
                detailAdapter = new CostDetailAdapter(this, this.case2Items, this.priceTable2[this.gradeIndex], quantityRow2, priceRow2);
                break;
            }
            case 3: {
                detailAdapter = new CostDetailAdapter(this, this.case3Items, this.priceTable3[this.gradeIndex], quantityRow3, priceRow3);
                break;
            }
            case 4: {
                detailAdapter = new CostDetailAdapter(this, this.case4Items, this.priceTable4[this.gradeIndex], quantityRow4, priceRow4);
                break;
            }
            case 5: {
                detailAdapter = new CostDetailAdapter(this, this.case5Items, this.priceTable5[this.gradeIndex], quantityRow5, priceRow5);
            }
        }
        detailList.setAdapter(this.detailAdapter);
    }

	@Override
	public void onClick(View v) {
		// Only the back button has this listener, so any click here closes the page.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.costdetailspage);
		 this.readIntentExtras();
	        this.initViews();
	}
}
