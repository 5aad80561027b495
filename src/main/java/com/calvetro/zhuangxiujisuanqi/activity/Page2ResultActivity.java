/*
 * Shows one calculation result passed in by Intent extras and saves it to the history store when
 * the user leaves. onCreate opens a HistoryDao, binds the bar and result views, then showResult
 * reads the type, count, pay and value extras and fills the title and labels from RenovationData
 * tables. The bar back button and the back key both run saveRecord, which turns type into a
 * zero-based sequence, inserts an ItemBean and finishes. The bar edit button instead reopens
 * Page2CalculateActivity with the received value string, without saving. onDestroy closes the DAO.
 */
package com.calvetro.zhuangxiujisuanqi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvetro.zhuangxiujisuanqi.R;
import com.calvetro.zhuangxiujisuanqi.bean.ItemBean;
import com.calvetro.zhuangxiujisuanqi.cost.HistoryDao;
import com.calvetro.zhuangxiujisuanqi.cost.RenovationData;

import java.sql.Date;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class Page2ResultActivity extends Activity implements View.OnClickListener {

	private RelativeLayout resultBar;
	private ImageView back;
	private TextView title;
	private TextView btnText;
	private TextView text1;
	private TextView text2;
	private LinearLayout linear;
	private TextView text3;
	private TextView text4;

	/**
	 * Display kind: 1 to 6 show the amount only, 11 to 16 also show the price. saveRecord later
	 * overwrites it in place with the zero-based sequence.
	 */
	private int type;
	private int count;// 用量,单位各不相同
	private int pay;// 价格,单位全都是元
	/**
	 * Passed on unchanged to Page2CalculateActivity when the user edits.
	 */
	private String value;

	private boolean fromHistory;// 判断是否是从历史页面进入的
	/**
	 * Holds the launching Intent after showResult; onClick reuses the field for the outgoing
	 * Intent.
	 */
	private Intent intent;
	/**
	 * Created in onCreate before any click or key can reach saveRecord, and closed in onDestroy.
	 */
	private HistoryDao historyFunction;// 历史记录存储类

	/**
	 * 功能描述:初始化界面元素
	 * 
	 * @return void
	 */
	private void findView() {

		resultBar = (RelativeLayout) findViewById(R.id.resultpagebar);
		back = (ImageView) resultBar.findViewById(R.id.barbackbtn);
		title = (TextView) resultBar.findViewById(R.id.bartitletext);
		btnText = (TextView) resultBar.findViewById(R.id.barbtntext);

		text1 = (TextView) findViewById(R.id.result_text1);
		text2 = (TextView) findViewById(R.id.result_text2);
		linear = (LinearLayout) findViewById(R.id.resultLinear);
		text3 = (TextView) findViewById(R.id.result_text3);
		text4 = (TextView) findViewById(R.id.result_text4);

		// showResult blanks this label again for history entries.
		btnText.setText("修改");
	}

	/**
	 * 功能描述:设置按钮监听器
	 * 
	 * @return void
	 */
	private void setListen() {
		back.setOnClickListener(this);
		btnText.setOnClickListener(this);
	}

	/**
	 * 功能描述:展示结果
	 * 
	 * @return void
	 */
	private void showResult() {

		intent = getIntent();
		type = intent.getIntExtra("type", 0);
		count = intent.getIntExtra("count", 0);
		pay = intent.getIntExtra("pay", 0);
		value = intent.getStringExtra("value");

		fromHistory = intent.getBooleanExtra("isFromHistory", false);

		// 如果是从历史记录模块传入的数据,修改界面
		if (fromHistory) {
			btnText.setText("");
			btnText.setClickable(false);
			if (pay != 0) {
				type += 10;
			}
		}

		// For calculator n, the amount label is resultPrefixes[2(n-1)] and the price label is the
		// next entry; for example, types 4 and 14 use indexes 6 and 7. Types 1 to 6 hide the price
		// row.
		switch (type) {

		// A type outside 1 to 6 and 11 to 16, such as the default 0 when no extra is sent, matches
		// no case, so the layout's own texts and price row stay as they are.
		case 1:
			title.setText(RenovationData.resultTitles[0]);
			linear.setVisibility(View.GONE);
			text1.setText(RenovationData.resultPrefixes[0]);
			text2.setText(count + "块");
			break;
		case 2:
			title.setText(RenovationData.resultTitles[1]);
			linear.setVisibility(View.GONE);
			text1.setText(RenovationData.resultPrefixes[2]);
			text2.setText(count + "块");
			break;
		case 3:
			title.setText(RenovationData.resultTitles[2]);
			linear.setVisibility(View.GONE);
			text1.setText(RenovationData.resultPrefixes[4]);
			text2.setText(count + "块");
			break;
		case 4:
			title.setText(RenovationData.resultTitles[3]);
			linear.setVisibility(View.GONE);
			text1.setText(RenovationData.resultPrefixes[6]);
			text2.setText(count + "卷");
			break;
		case 5:
			title.setText(RenovationData.resultTitles[4]);
			linear.setVisibility(View.GONE);
			text1.setText(RenovationData.resultPrefixes[8]);
			text2.setText(count + "升");
			break;
		case 6:
			title.setText(RenovationData.resultTitles[5]);
			linear.setVisibility(View.GONE);
			text1.setText(RenovationData.resultPrefixes[10]);
			text2.setText(count + "米");
			break;

		// Cases 11 to 16 keep the price row visible and fill it with pay in yuan.
		case 11:
			title.setText(RenovationData.resultTitles[0]);
			text1.setText(RenovationData.resultPrefixes[0]);
			text2.setText(count + "块");
			text3.setText(RenovationData.resultPrefixes[1]);
			text4.setText(pay + "元");
			break;
		case 12:
			title.setText(RenovationData.resultTitles[1]);
			text1.setText(RenovationData.resultPrefixes[2]);
			text2.setText(count + "块");
			text3.setText(RenovationData.resultPrefixes[3]);
			text4.setText(pay + "元");
			break;
		case 13:
			title.setText(RenovationData.resultTitles[2]);
			text1.setText(RenovationData.resultPrefixes[4]);
			text2.setText(count + "块");
			text3.setText(RenovationData.resultPrefixes[5]);
			text4.setText(pay + "元");
			break;
		case 14:
			title.setText(RenovationData.resultTitles[3]);
			text1.setText(RenovationData.resultPrefixes[6]);
			text2.setText(count + "卷");
			text3.setText(RenovationData.resultPrefixes[7]);
			text4.setText(pay + "元");
			break;
		case 15:
			title.setText(RenovationData.resultTitles[4]);
			text1.setText(RenovationData.resultPrefixes[8]);
			text2.setText(count + "升");
			text3.setText(RenovationData.resultPrefixes[9]);
			text4.setText(pay + "元");
			break;
		case 16:
			title.setText(RenovationData.resultTitles[5]);
			text1.setText(RenovationData.resultPrefixes[10]);
			text2.setText(count + "米");
			text3.setText(RenovationData.resultPrefixes[11]);
			text4.setText(pay + "元");
			break;
		}
	}

	/**
	 * 功能描述:把计算数据存入数据库中
	 * 
	 * @return void
	 */
	private void saveRecord() {
		ItemBean bean = new ItemBean();
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd  hh:mm:ss",
				Locale.CHINA);
		// The record's name is the save time, formatted in the China locale.
		bean.setName(format.format(new Date(System.currentTimeMillis())));
		bean.setCount(count);

		// Maps both display ranges to one zero-based sequence: 1 to 6 become 0 to 5, and 11 to 16
		// also become 0 to 5, so 14 becomes 3. A value of 10, or 0 and below, is stored unchanged.
		if (type > 0 && type < 10) {
			type--;
		} else if (type > 10) {
			type -= 11;
		}
		bean.setSequence(type);
		bean.setTotal(pay);

		// After this insert, type no longer follows the display mapping used in showResult.
		historyFunction.insertRecord(bean);

		this.finish();
	}

	@Override
	public void onClick(View v) {
		// The back button saves and closes. The edit button starts the calculator and closes this
		// screen without saving.
		switch (v.getId()) {

		case R.id.barbackbtn:
			saveRecord();
			break;

		case R.id.barbtntext:

			intent = new Intent(this, Page2CalculateActivity.class);
			intent.putExtra("value", value);
			this.startActivity(intent);
			this.finish();
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.resultpage);

		// The DAO must exist before showResult and the listeners, because either exit path calls
		// saveRecord.
		historyFunction = new HistoryDao(this);

		findView();// 初始加载
		setListen();
		showResult();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		historyFunction.close();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {

		// The back key saves; all other keys go to the default handling without saving.
		case KeyEvent.KEYCODE_BACK:
			saveRecord();
			break;

		}

		return super.onKeyDown(keyCode, event);
	}

}
