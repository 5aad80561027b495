/*
 * Shows a priced breakdown of one category of basic decoration work for a room. initBar reads a
 * title, two areas and a category number from the launching Intent. onCreate must call it before
 * iniListAdapter, which derives a rectangular room from the area and builds quantity and total
 * arrays for every category. Only the arrays picked by the category number go, with the matching
 * name and unit price arrays, to a CostDetailAdapter for the list. The back button just closes the
 * screen.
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

public class Page1CostDatailsActivity extends Activity implements View.OnClickListener {

	private RelativeLayout bar;
	private ImageView backButton;
	private TextView titleText;
	private ListView costList;

	/**
	 * Floor area from the "squral" extra; 0.0 when absent, which makes both derived sides 0 and
	 * every area-based quantity 0.
	 */
	private double squareArea;
	/**
	 * Area from the "total" extra, used only by category 7 as the quantity and multiplier of its
	 * first two items.
	 */
	private double totalArea;

	/**
	 * Picks which of the seven item sets is listed; it is 1 when the extra is missing.
	 */
	private int costType;

	//bar初始化并赋值接收基装计算界面的结果
	private void initBar() {
		bar = (RelativeLayout) findViewById(R.id.costdetailsbar);
		backButton = (ImageView) bar.findViewById(R.id.barbackbtn);
		titleText = (TextView) bar.findViewById(R.id.bartitletext);
		costList = (ListView) findViewById(R.id.costdetailsList);

		Intent intent = getIntent();

		// The extra keys read here must match the ones the launching screen puts.
		String title = intent.getStringExtra("title");
		titleText.setText(title + "基装报价");

		squareArea = intent.getDoubleExtra("squral", 0.0);
		totalArea = intent.getDoubleExtra("total", 0.0);

		costType = intent.getIntExtra("type", 1);
		
	}

	//基装报价各种明细框
	private String[] itemNames1 = { "踢脚线", "门槛铺贴",
			"墙面批灰", "电视背景墙", "天花板乳胶漆", "天花板造型", "卧室天花板造型",
			"石膏线", "卧室背景墙", "门套", "铺地砖", "墙面乳胶漆" };

	/**
	 * Each itemNamesN, itemCostsN and the matching quantity and total arrays built in
	 * iniListAdapter are parallel by index, so adding or removing an item means editing all four
	 * at the same position.
	 */
	private String[] itemNames2 = { "踢脚线", "门槛铺贴", "墙面批灰", "电视背景墙",
			"沙发背景墙", "天花板乳胶漆", "铺地砖", "墙面乳胶漆" };

	private String[] itemNames3 = { "门槛铺贴", "墙面批灰", "门套", "铺地砖",
			"墙面面砖", "防水工程", "卫生间吊顶", "沉箱处理" };

	private String[] itemNames4 = { "门槛铺贴", "铺地砖", "墙面面砖", "防水工程" };

	private String[] itemNames5 = { "天花板乳胶漆", "铺地砖", "防水工程", "墙面乳胶漆" };

	private String[] itemNames6 = { "水电安装", "强弱电箱",
			"全房洁具安装", "全房灯具安装", "全房开关安装", "全房五金安装", "包下水管" };

	private String[] itemNames7 = { "地面找平", "地面保护",
			"垃圾清理费", "材料搬运费", "设计出图费" };

	/**
	 * Unit prices, one per name in the itemNames array with the same number.
	 */
	private int[] itemCosts1 = { 18, 60, 25, 1300, 70, 364, 280, 28, 600,
			180, 45, 70 };

	private int[] itemCosts2 = { 18, 60, 25, 1300, 1040, 70, 45, 70 };

	private int[] itemCosts3 = { 60, 25, 180, 45, 50, 50, 260, 300 };

	private int[] itemCosts4 = { 60, 45, 50, 50 };

	private int[] itemCosts5 = { 70, 45, 50, 70 };

	private int[] itemCosts6 = { 130, 800, 300, 1000, 300, 300, 250 };

	private int[] itemCosts7 = { 28, 5, 500, 800, 0 };

	private CostDetailAdapter detailAdapter;

	//初始化adapter
	private void iniListAdapter() {
		// The room is treated as a rectangle whose short side is 0.618 of the long one, both
		// rounded up. For 20 square metres, 20 / 0.618 ≈ 32.4, its root ≈ 5.69, so long is 6 and
		// short is ceil(3.708) = 4, giving perimeter 20, floor 24 and walls 20 × 2.8 = 56.
		double d_longside = Math.ceil(Math.sqrt((squareArea / 0.618)));// 长边

		double d_shortside = Math.ceil(0.618 * d_longside);// 短边

		// Perimeter sizes the skirting and cornice, perimeter × 2.8 the wall surfaces, and long ×
		// short the ceiling and floor. A feature wall gets 0.618 × long only when that is at least
		// 3: with long 6 it is 3.708, but a 5 square metre room gives long 3 and 1.854, so the
		// wall becomes 0.
		double[] area1qiang_b = {
				// 踢脚线、门槛铺贴
				2 * (d_longside + d_shortside), 2,

				// 墙面批灰、电视背景墙
				2 * (d_longside + d_shortside) * 2.8,
				0.618 * d_longside >= 3 ? 0.618 * d_longside : 0.0,

				// 天花板乳胶漆、天花板造型、卧室天花板造型
				d_longside * d_shortside, d_longside * d_shortside,
				d_longside * d_shortside,

				// 石膏线、卧室背景墙
				2 * (d_longside + d_shortside),
				0.618 * d_longside >= 3 ? 0.618 * d_longside : 0.0,

				// 门套
				4,

				// 铺地砖
				d_longside * d_shortside,

				// 墙面乳胶漆
				2 * (d_longside + d_shortside) * 2.8 };

		double[] area2qiang_b = {
				// 踢脚线、门槛铺贴
				2 * (d_longside + d_shortside), 2,

				// 墙面批灰、电视背景墙
				2 * (d_longside + d_shortside) * 2.8,
				0.618 * d_longside >= 3 ? 0.618 * d_longside : 0.0,

				// 沙发背景墙
				0.618 * d_longside >= 3 ? 0.618 * d_longside : 0.0,

				d_longside * d_shortside, d_longside * d_shortside,
				2 * (d_longside + d_shortside) * 2.8, };

		// Waterproofing covers the floor plus the perimeter up to a height of 1.0.
		double[] area6third_b = {
				// 门槛铺贴、墙面批灰
				1, 2 * (d_longside + d_shortside) * 2.8,

				// 门套
				4,

				// 铺地砖
				d_longside * d_shortside,

				// 墙面面砖
				2 * (d_longside + d_shortside) * 2.8,

				// 防水工程、卫生间吊顶

				d_longside * d_shortside + 2 * (d_longside + d_shortside) * 1.0,
				d_longside * d_shortside,

				// 沉箱处理
				1 };

		double[] area6four_b = { 1, d_longside * d_shortside,

		2 * (d_longside + d_shortside) * 2.8,

		d_longside * d_shortside + 2 * (d_longside + d_shortside) * 1.0 };

		double[] area6fifth_b = { d_longside * d_shortside,

		d_longside * d_shortside,

		d_longside * d_shortside + 2 * (d_longside + d_shortside) * 1.0,

		(d_longside + d_shortside) * 2 * 2.8 };

		// Fixed counts for category 6; the first item counts 8 units, matching 130 × 8 in its
		// totals.
		double[] areymaterial_6 = { 8, 1, 1, 1, 1, 1, 1 };

		// For the miscellaneous items, the first two quantities are the total area received from
		// the caller.
		double[] qtcostmaterial = { totalArea, totalArea, 1, 1, 1 };

		// Line totals are written out here apart from itemCosts1, so a unit price changed there
		// does not change them. For example, the door frame total is 120 × 6 = 720, the same as
		// 180 × 4.
		double[] totalCommissionCost1 = {

		36 * (d_longside + d_shortside), 120, // 踢脚线、门槛铺贴

		50 * (d_longside + d_shortside) * 2.8,
				(0.618 * d_longside >= 3 ? 0.618 * d_longside : 0.0) * 1300,

				70 * d_longside * d_shortside, 364 * d_longside * d_shortside,
				280 * d_longside * d_shortside, 56 * (d_longside + d_shortside),
				(0.618 * d_longside >= 3 ? 0.618 * d_longside : 0.0) * 600,

				120 * 6, 45 * d_longside * d_shortside,
				140 * (d_longside + d_shortside) * 2.8 };

		double[] totalCommissionCost2 = {
				36 * (d_longside + d_shortside),
				120, // 踢脚线、门槛铺贴
				50 * (d_longside + d_shortside) * 2.8,
				(0.618 * d_longside >= 3 ? 0.618 * d_longside : 0.0) * 1300,
				(0.618 * d_longside >= 3 ? 0.618 * d_longside : 0.0) * 1040,
				70 * d_longside * d_shortside, 45 * d_longside * d_shortside,
				140 * (d_longside + d_shortside) * 2.8 };

		double[] totalCommissionCost3 = {
				60, // 门槛铺贴
				50 * (d_longside + d_shortside) * 2.8, 120 * 6,
				45 * d_longside * d_shortside,
				100 * (d_longside + d_shortside) * 2.8,
				50 * (d_longside * d_shortside + 2 * (d_longside + d_shortside) * 1.0),
				260 * d_longside * d_shortside, 300 };

		double[] totalCommissionCost4 = { 60,
				45 * d_longside * d_shortside,
				100 * (d_longside + d_shortside) * 2.8,
				50 * (d_longside * d_shortside + 2 * (d_longside + d_shortside) * 1.0) };

		double[] totalCommissionCost5 = { 70 * d_longside * d_shortside,
				45 * d_longside * d_shortside,
				50 * (d_longside * d_shortside + 2 * (d_longside + d_shortside) * 1.0),
				140 * (d_longside + d_shortside) * 2.8 };

		double[] totalCommissionCost6 = { 130 * 8, 800, 300, 1000, 300, 300,
				250};

		double[] totalCommissionCost7 = { 28 * totalArea, 5 * totalArea, 500,
				800, 0 };

		// A costType outside 1 to 7 builds no adapter, so detailAdapter is null when it is set on
		// the list.
		switch (costType) {// 那个单项报价
		case 1:
			detailAdapter = new CostDetailAdapter(this, itemNames1, itemCosts1,
					area1qiang_b, totalCommissionCost1);
			break;
		case 2:
			detailAdapter = new CostDetailAdapter(this, itemNames2, itemCosts2,
					area2qiang_b, totalCommissionCost2);
			break;
		case 3:
			detailAdapter = new CostDetailAdapter(this, itemNames3, itemCosts3,
					area6third_b, totalCommissionCost3);
			break;
		case 4:
			detailAdapter = new CostDetailAdapter(this, itemNames4, itemCosts4,
					area6four_b, totalCommissionCost4);
			break;
		case 5:
			detailAdapter = new CostDetailAdapter(this, itemNames5, itemCosts5,
					area6fifth_b, totalCommissionCost5);
			break;
		case 6:
			detailAdapter = new CostDetailAdapter(this, itemNames6, itemCosts6,
					areymaterial_6, totalCommissionCost6);
			break;
		case 7:
			detailAdapter = new CostDetailAdapter(this, itemNames7, itemCosts7,
					qtcostmaterial, totalCommissionCost7);
			break;

		default:
			break;
		}
		costList.setAdapter(detailAdapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.costdetailspage);
		// initBar must run first because it finds backButton and costList and loads costType and
		// the areas that iniListAdapter reads.
		initBar();
		
	
		backButton.setOnClickListener(this);
		iniListAdapter();
	}


	@Override
	public void onClick(View view) {
		

			// The back button is the only view with this listener, so every click closes the
			// screen.
			finish();
		

	}

}
