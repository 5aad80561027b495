/*
 * Collects a renovation budget request (area, name, phone, province, city, style and level) and
 * posts it with a signature to a remote endpoint. onCreate loads the region list through
 * CityDataLoader, binds views, listeners and spinner adapters, shows the usage count cached in
 * SharedPreferences and requests a fresh count. Each spinner selection records a province or city
 * name or a style or level position, and a province choice rebuilds the city spinner's list. On
 * submit, validateInput checks the fields, the names are turned into codes by scanning the region
 * list, and postBudget signs the parameters with Md5Signer.sign and posts them through
 * AsyncHttpClient, with SubmitResponseHandler receiving the reply.
 */
package com.calvetro.zhuangxiujisuanqi.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.calvetro.zhuangxiujisuanqi.R;
import com.calvetro.zhuangxiujisuanqi.bean.RegionItem;
import com.calvetro.zhuangxiujisuanqi.cost.CityDataLoader;
import com.calvetro.zhuangxiujisuanqi.cost.Md5Signer;
import com.calvetro.zhuangxiujisuanqi.cost.RenovationData;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class Page3BudgetPageActivity extends Activity implements
		View.OnClickListener, View.OnFocusChangeListener, AdapterView.OnItemSelectedListener {
	/**
	 * Filled once in onCreate; submit scans it to turn the selected province and city names into
	 * codes.
	 */
	private ArrayList<RegionItem> cityList;
	// 是否已经选择
	private boolean provinceSelected = false;
	/**
	 * The flags only ever become true; once all four are set, onItemSelected makes the submit
	 * button clickable.
	 */
	private boolean citySelected = false;
	private boolean styleSelected = false;
	private boolean levelSelected = false;

	private String username;
	private String tel;
	private String area;
	private String cityname;
	private String provincename;
	private String provincecode;
	/**
	 * Set only when a region entry's name matches, so a code can keep an earlier selection's
	 * value, or stay null if nothing has ever matched.
	 */
	private String citycode;
	private int level;
	/**
	 * level and style hold spinner positions, where position 0 counts as not chosen in
	 * validateInput.
	 */
	private int style;

	/**
	 * One client is shared by the usage-count request and the budget submission.
	 */
	private AsyncHttpClient asynchttp = new AsyncHttpClient();

	int responseCode;
	int usageCount;
	String responseMsg;

	TextView totalnumtext;
	private ArrayAdapter<String> subtypeAdapter;

	private RelativeLayout budgetBar;
	private ImageView back;
	private TextView title;
	private TextView btnText;
	private EditText edit1;
	private EditText edit2;
	private EditText edit3;
	private Spinner spinner1;
	private Spinner spinner2;
	private Spinner spinner3;
	private Spinner spinner4;
	private Button submit;
	private ArrayAdapter<String> levelAdapter;
	private ArrayAdapter<String> typeAdapter;
	private ArrayAdapter<String> styleAdapter;

	/**
	 * 
	 * 功能描述 展示提示对话框
	 * 
	 * @param text
	 *            提示的文字
	 * @return void
	 */
	final void showMessage(String text) {

		// The dialog closes itself: BudgetDialogDismisser is posted 1000 ms later on a Handler
		// bound to the calling thread's looper, so call this from the UI thread.
		AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogStyle);

		builder.setMessage(text);
		AlertDialog dialog = builder.create();
		dialog.show();
		new Handler().postDelayed(new BudgetDialogDismisser(this, dialog), 1000);
	}

	private void loadSavedNumber() {
		// 显示使用人数
		SharedPreferences prefs = getSharedPreferences("usenumber",
				Context.MODE_PRIVATE);
		int count = prefs.getInt("number", 0);
		// A stored 0, or no stored value at all, leaves the layout's default text in place.
		if (count != 0) {
			totalnumtext.setText("" + count);
		}
	}

	private void initViews() {

		budgetBar = (RelativeLayout) findViewById(R.id.buudgetpagebar);
		back = (ImageView) budgetBar.findViewById(R.id.barbackbtn);
		title = (TextView) budgetBar.findViewById(R.id.bartitletext);
		btnText = (TextView) budgetBar.findViewById(R.id.barbtntext);
		// totalnumtext must be bound here before loadSavedNumber runs; onCreate keeps that order.
		totalnumtext = (TextView) findViewById(R.id.page3totalnum);

		edit1 = (EditText) findViewById(R.id.page3edit1);
		edit2 = (EditText) findViewById(R.id.page3edit2);
		edit3 = (EditText) findViewById(R.id.page3edit3);
		spinner1 = (Spinner) findViewById(R.id.page3spinner1);
		spinner2 = (Spinner) findViewById(R.id.page3spinner2);
		spinner3 = (Spinner) findViewById(R.id.page3spinner3);
		spinner4 = (Spinner) findViewById(R.id.page3spinner4);
		submit = (Button) findViewById(R.id.budgetpage_submit);

		title.setText("获取精准预算");
		btnText.setText("了解示例网");
	}

	private void bindListeners() {
		back.setOnClickListener(this);
		btnText.setOnClickListener(this);
		submit.setOnClickListener(this);

		spinner1.setOnItemSelectedListener(this);
		spinner2.setOnItemSelectedListener(this);
		spinner3.setOnItemSelectedListener(this);
		spinner4.setOnItemSelectedListener(this);
		edit2.setOnFocusChangeListener(this);
		edit1.setOnFocusChangeListener(this);
		edit3.setOnFocusChangeListener(this);

		// Only edit1, whose text becomes the area parameter, gets this watcher.
		edit1.addTextChangedListener(new DecimalLimitWatcher(this));
	}

	/**
	 * spinner2 gets no adapter here; onItemSelected builds one when spinner1 reports a selection.
	 */
	private void initAdapters() {
		// 初始化第一个下拉列表
		typeAdapter = new ArrayAdapter<>(this,
				android.R.layout.simple_spinner_item,
				RenovationData.cityNames);
		typeAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner1.setAdapter(typeAdapter);

		// 初始化第三个下拉列表
		styleAdapter = new ArrayAdapter<>(this,
				android.R.layout.simple_spinner_item,
				RenovationData.styleOptions);
		styleAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner3.setAdapter(styleAdapter);

		// 初始化第四个下拉列表
		levelAdapter = new ArrayAdapter<>(this,
				android.R.layout.simple_spinner_item,
				RenovationData.categoryOptions);
		levelAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner4.setAdapter(levelAdapter);

	}

	// 获取精准预算
	// 确认提交
	private void submit() {

		// validateInput has already copied the three texts into fields, so the reads below only
		// refresh the same values.
		if (validateInput()) {

			// 先获取数据
			username = edit2.getText().toString();
			tel = edit3.getText().toString();
			area = edit1.getText().toString();

			// Linear scan by name. For each code the last matching entry wins, so if a city name
			// appears twice, the later entry's code is sent.
			for (int mink = 0; mink < cityList.size(); ++mink) {
				RegionItem it = cityList.get(mink);
				if (it.getCityName().equals(cityname))
					citycode = it.getCityCode();
				if (it.getProvinceName().equals(provincename))
					provincecode = it.getProvinceCode();

			}

			postBudget();

		} else {
			showMessage("请填写完整信息");
		}
	}

	private boolean validateInput() {
		String username = edit2.getText().toString();
		String area = edit1.getText().toString();
		String tel = edit3.getText().toString();
		this.username = username;
		this.tel = tel;
		this.area = area;

		// Only empty text fails. Whitespace-only input passes because nothing is trimmed.
		if (username.isEmpty() || area.isEmpty() || tel.isEmpty()) {
			return false;
		}

		// The style and level spinners treat position 0 as no choice. The province and city
		// spinners are not checked here.
		if (spinner3.getSelectedItemPosition() == 0
				|| spinner4.getSelectedItemPosition() == 0) {
			return false;
		}
		return true;
	}

	private void postBudget() {

		RequestParams tt = new RequestParams();
		// 定义用户信息

		HashMap<String, String> temporaryMap = new HashMap<String, String>();
		String requestType = "2";
		temporaryMap.put("area", area);

		temporaryMap.put("city", citycode);
		temporaryMap.put("level", "" + level);
		temporaryMap.put("province", provincecode);
		temporaryMap.put("style", "" + style);
		temporaryMap.put("tel", tel);
		temporaryMap.put("type", "" + requestType);
		temporaryMap.put("username", username);

		try {

			tt.put("username", username);
			tt.put("tel", tel);
			tt.put("type", requestType);
			tt.put("area", area);
			tt.put("style", "" + style);
			tt.put("level", "" + level);
			tt.put("province", provincecode);
			tt.put("city", citycode);
			// 添加签名值
			tt.put("sign", Md5Signer.sign(temporaryMap, null,
					RenovationData.signKey));

		} catch (IOException e2) {
			e2.printStackTrace();
		}
		// The post is asynchronous; the result is handled later by SubmitResponseHandler, not in
		// this method.
		asynchttp.post(RenovationData.tableUrl, // 链接
				tt, // 请求参数
				new SubmitResponseHandler(this, "utf-8")// 编码
		);

	}

	// 获取使用人数
	private void fetchBudgetData() {

		RequestParams params = new RequestParams();

		try {
			// The usage-count request carries only a signature made over no parameters;
			// UsageCountHandler handles the reply.
			params.put("sign", Md5Signer.sign(null, "",
					RenovationData.signKey));
		} catch (IOException e) {
			e.printStackTrace();
		}

		asynchttp.post(RenovationData.countUrl, params,
				new UsageCountHandler(this, "utf-8"));
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.barbackbtn:
			finish();
			break;
		case R.id.barbtntext:
			Intent it = new Intent();
			it.setAction(Intent.ACTION_VIEW);
			// Opens a fixed web address in whatever app handles ACTION_VIEW for it.
			it.setData(Uri.parse("http://m.home-decor.example"));
			startActivity(it);
			break;
		case R.id.budgetpage_submit:
			submit();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.budgetpage);
		// 初始化
		CityDataLoader townStorage = new CityDataLoader();
		cityList = new ArrayList<RegionItem>();
		townStorage.loadCities(this, cityList);
		initViews();
		bindListeners();
		initAdapters();
		this.loadSavedNumber();
		fetchBudgetData();

	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {

		// 监听获取焦点事件，去掉文本提示
		EditText ed = (EditText) v;
		if (hasFocus) {
			ed.setTag(ed.getHint().toString());
			ed.setHint("");
		} else { // 监听失去焦点事件，加入文本提示
			ed.setHint(ed.getTag().toString());

		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// 监听spinner事件
		TextView tv = (TextView) view;
		tv.setTextSize(18.0f);

		if (parent == spinner1) {
			// Position p uses RenovationData.regionCities[p] for p from 0 to 29; position 0 uses a
			// different item layout. Any other position leaves the previous adapter in place.
			switch (position) {
			case 0:
				subtypeAdapter = new ArrayAdapter<>(this,
						android.R.layout.simple_spinner_item,
						RenovationData.regionCities[0]);
				break;
			case 1:
				subtypeAdapter = new ArrayAdapter<>(this,
						android.R.layout.simple_dropdown_item_1line,
						RenovationData.regionCities[1]);
				break;
			case 2:
				subtypeAdapter = new ArrayAdapter<>(this,
						android.R.layout.simple_dropdown_item_1line,
						RenovationData.regionCities[2]);
				break;
			case 3:
				subtypeAdapter = new ArrayAdapter<>(this,
						android.R.layout.simple_dropdown_item_1line,
						RenovationData.regionCities[3]);
				break;
			case 4:
				subtypeAdapter = new ArrayAdapter<>(this,
						android.R.layout.simple_dropdown_item_1line,
						RenovationData.regionCities[4]);
				break;
			case 5:
				subtypeAdapter = new ArrayAdapter<>(this,
						android.R.layout.simple_dropdown_item_1line,
						RenovationData.regionCities[5]);
				break;
			case 6:
				subtypeAdapter = new ArrayAdapter<>(this,
						android.R.layout.simple_dropdown_item_1line,
						RenovationData.regionCities[6]);
				break;
			case 7:
				subtypeAdapter = new ArrayAdapter<>(this,
						android.R.layout.simple_dropdown_item_1line,
						RenovationData.regionCities[7]);
				break;
			case 8:
				subtypeAdapter = new ArrayAdapter<>(this,
						android.R.layout.simple_dropdown_item_1line,
						RenovationData.regionCities[8]);
				break;
			case 9:
				subtypeAdapter = new ArrayAdapter<>(this,
						android.R.layout.simple_dropdown_item_1line,
						RenovationData.regionCities[9]);
				break;
			case 10:
				subtypeAdapter = new ArrayAdapter<>(this,
						android.R.layout.simple_dropdown_item_1line,
						RenovationData.regionCities[10]);
				break;
			case 11:
				subtypeAdapter = new ArrayAdapter<>(this,
						android.R.layout.simple_dropdown_item_1line,
						RenovationData.regionCities[11]);
				break;
			case 12:
				subtypeAdapter = new ArrayAdapter<>(this,
						android.R.layout.simple_dropdown_item_1line,
						RenovationData.regionCities[12]);
				break;
			case 13:
				subtypeAdapter = new ArrayAdapter<>(this,
						android.R.layout.simple_dropdown_item_1line,
						RenovationData.regionCities[13]);
				break;
			case 14:
				subtypeAdapter = new ArrayAdapter<>(this,
						android.R.layout.simple_dropdown_item_1line,
						RenovationData.regionCities[14]);
				break;
			case 15:
				subtypeAdapter = new ArrayAdapter<>(this,
						android.R.layout.simple_dropdown_item_1line,
						RenovationData.regionCities[15]);
				break;
			case 16:
				subtypeAdapter = new ArrayAdapter<>(this,
						android.R.layout.simple_dropdown_item_1line,
						RenovationData.regionCities[16]);
				break;
			case 17:
				subtypeAdapter = new ArrayAdapter<>(this,
						android.R.layout.simple_dropdown_item_1line,
						RenovationData.regionCities[17]);
				break;
			case 18:
				subtypeAdapter = new ArrayAdapter<>(this,
						android.R.layout.simple_dropdown_item_1line,
						RenovationData.regionCities[18]);
				break;
			case 19:
				subtypeAdapter = new ArrayAdapter<>(this,
						android.R.layout.simple_dropdown_item_1line,
						RenovationData.regionCities[19]);
				break;
			case 20:
				subtypeAdapter = new ArrayAdapter<>(this,
						android.R.layout.simple_dropdown_item_1line,
						RenovationData.regionCities[20]);
				break;
			case 21:
				subtypeAdapter = new ArrayAdapter<>(this,
						android.R.layout.simple_dropdown_item_1line,
						RenovationData.regionCities[21]);
				break;
			case 22:
				subtypeAdapter = new ArrayAdapter<>(this,
						android.R.layout.simple_dropdown_item_1line,
						RenovationData.regionCities[22]);
				break;
			case 23:
				subtypeAdapter = new ArrayAdapter<>(this,
						android.R.layout.simple_dropdown_item_1line,
						RenovationData.regionCities[23]);
				break;
			case 24:
				subtypeAdapter = new ArrayAdapter<>(this,
						android.R.layout.simple_dropdown_item_1line,
						RenovationData.regionCities[24]);
				break;
			case 25:
				subtypeAdapter = new ArrayAdapter<>(this,
						android.R.layout.simple_dropdown_item_1line,
						RenovationData.regionCities[25]);
				break;
			case 26:
				subtypeAdapter = new ArrayAdapter<>(this,
						android.R.layout.simple_dropdown_item_1line,
						RenovationData.regionCities[26]);
				break;
			case 27:
				subtypeAdapter = new ArrayAdapter<>(this,
						android.R.layout.simple_dropdown_item_1line,
						RenovationData.regionCities[27]);
				break;
			case 28:
				subtypeAdapter = new ArrayAdapter<>(this,
						android.R.layout.simple_dropdown_item_1line,
						RenovationData.regionCities[28]);
				break;
			case 29:
				subtypeAdapter = new ArrayAdapter<>(this,
						android.R.layout.simple_dropdown_item_1line,
						RenovationData.regionCities[29]);
				break;
			}
			// After spinner2 gets its new list, the province name is taken from the visible text
			// of the chosen row; submit later matches it against cityList.
			this.provinceSelected = true;
			subtypeAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner2.setAdapter(subtypeAdapter);
			provincename = tv.getText().toString();
		}

		// spinner2选择的细分城市
		if (parent == spinner2) {

			citySelected = true;
			// The city is also recorded by its visible text and turned into a code only on submit.
			cityname = tv.getText().toString();
		}
		if (parent == spinner3)

		{
			styleSelected = true;
			// The raw position is sent as the style parameter, so position 2 is posted as "2".
			style = position;

		}
		if (parent == spinner4) {
			levelSelected = true;
			// Like style, the raw position is sent as level; 0 fails validateInput.
			level = position;
		}
		// Only the selected row is made visible again; onNothingSelected hides the whole spinner.
		view.setVisibility(View.VISIBLE);
		// The button becomes clickable only after all four spinners have each reported at least
		// one selection.
		if (provinceSelected && citySelected && styleSelected && levelSelected) {
			submit.setClickable(true);
		}

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		// Hides the spinner whose selection vanished; a later onItemSelected call does not unhide
		// the spinner itself.
		parent.setVisibility(View.GONE);
	}

}
