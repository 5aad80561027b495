/*
 * Collects an order form (area, name, phone and spinner choices) and posts it to a server with an
 * MD5 sign, and posts a separate count request on each resume. onCreate inflates the page,
 * attaches focus, click, spinner and text-watcher listener objects that hold this fragment, loads
 * regions with CityDataLoader and shows a stored use count; onResume then posts the count request
 * and rebuilds the adapters. submit depends on selectedCityName, selectedProvinceName, levelIndex
 * and styleIndex, which this class never assigns and leaves package-visible.
 */
package com.calvetro.zhuangxiujisuanqi.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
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

public class Page3Fragment extends Fragment {
	// 主视图
	private View rootView;

	/**
	 * responseCode, responseMsg and usageCount are package-visible and not written anywhere in
	 * this class.
	 */
	int responseCode;
	String responseMsg;
	int usageCount;
	Button submitButton; // 提交按钮

	TextView totalNumText;
	// 输入控件
	private EditText areaEdit, usernameEdit, telEdit;
	// 下拉单选框
	Spinner spinner1, spinner2, spinner3, spinner4;
	// 档次和风格的索引值
	int levelIndex, styleIndex;

	// Spinner适配器
	private ArrayAdapter<String> spinner1Adapter;
	private ArrayAdapter<String> spinner2Adapter;
	ArrayAdapter<String> spinner3Adapter;
	private ArrayAdapter<String> spinner4Adapter;

	/**
	 * All four flags start false, and nothing here changes or reads them.
	 */
	boolean provinceSelected = false;
	boolean citySelected = false;
	boolean styleSelected = false;
	boolean levelSelected = false;

	// 异步网络请求
	private AsyncHttpClient httpClient = new AsyncHttpClient();
	// 用户数据
	private String username, tel, areaText, provinceCode, cityCode;
	String selectedCityName, selectedProvinceName;
	// 地区信息
	private ArrayList<RegionItem> regions;

	// 布局解析器
	private LayoutInflater inflater;

	// 监听器
	private View.OnFocusChangeListener focusListener = new Page3FocusListener(Page3Fragment.this);
	/**
	 * The listeners are built during field initialization, before onCreate runs, and each holds
	 * this fragment.
	 */
	private View.OnClickListener submitListener = new Page3ClickListener(Page3Fragment.this);
	private AdapterView.OnItemSelectedListener spinnerListener = new Page3SpinnerListener(Page3Fragment.this);

	// 检查输入是否完整
	private boolean validateInput() {
		// Text is checked with isEmpty, so input made only of spaces counts as filled.
		String tempName = usernameEdit.getText().toString();
		String tempArea = areaEdit.getText().toString();
		String tempTel = telEdit.getText().toString();

		// Example: with name, tel and area filled, spinner3 at 2 but spinner4 at 0, the dialog is
		// shown and false is returned; spinner1 and spinner2 are never checked.
		if (tempName.isEmpty() || tempTel.isEmpty() || tempArea.isEmpty() || spinner3.getSelectedItemPosition() == 0
				|| spinner4.getSelectedItemPosition() == 0) {
			showMessageDialog("请填写完整信息");
			return false;
		}

		return true;
	}

	/**
	 * Runs on every onResume(), so the adapters are rebuilt each time. Index 0 of the arrays on
	 * spinner3 and spinner4 is treated as unselected by validateInput.
	 */
	private void initSpinnerAdapters() {
		// 设定spinner1的适配器
		spinner1Adapter = new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_spinner_item, RenovationData.cityNames);
		spinner1Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner1.setAdapter(spinner1Adapter);

		// The styleOptions adapter is attached to spinner3, and spinner2 gets no adapter in this
		// method.
		spinner2Adapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_item, RenovationData.styleOptions);
		spinner2Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner3.setAdapter(spinner2Adapter);

		spinner4Adapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_item, RenovationData.categoryOptions);
		spinner4Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner4.setAdapter(spinner4Adapter);
	}

	/**
	 * Input is read only after validation passes; on failure the stored username, tel, areaText
	 * and codes keep their earlier values.
	 */
	final void submit() {
		if (validateInput()) {
			// 获取输入数据内容
			username = usernameEdit.getText().toString();
			tel = telEdit.getText().toString();
			areaText = areaEdit.getText().toString();

			// Scans every region for the shown names and sends their codes; the last item with
			// matching names wins. If nothing matches, cityCode or provinceCode keeps its previous
			// value, which is null on the first submit.
			for (int i = 0; i < regions.size(); i++) {
				// Every region must have non-null names, since equals is called on them; a null
				// selected name just never matches.
				if (regions.get(i).getCityName().equals(selectedCityName))
					cityCode = regions.get(i).getCityCode();
				if (regions.get(i).getProvinceName()
						.equals(selectedProvinceName))
					provinceCode = regions.get(i).getProvinceCode();
			}
			// 发送用户信息
			postOrder();
		} else {
			return;
		}
	}

	/**
	 * The count request carries only a sign computed with no map and the signKey; if signing
	 * throws IOException the trace is printed and the request is still sent without a sign.
	 */
	private void fetchConfig() {
		RequestParams params = new RequestParams();
		try {
			String sign = Md5Signer.sign(null, "", RenovationData.signKey);
			params.put("sign", sign);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The post returns at once, and the reply goes to a Page3UsageCountHandler decoding utf-8.
		httpClient.post(RenovationData.countUrl, params, new Page3UsageCountHandler(Page3Fragment.this,"utf-8"));
	}

	/**
	 * The same eight pairs go into map, which is signed, and into params, which is sent, so a new
	 * field must be added to both to keep the signed and sent sets equal. type is always the
	 * string 2.
	 */
	private void postOrder() {
		RequestParams params = new RequestParams();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("area", this.areaText);
		map.put("city", this.cityCode);
		map.put("level", String.valueOf(this.levelIndex));
		map.put("province", this.provinceCode);
		map.put("style", String.valueOf(this.styleIndex));
		map.put("tel", this.tel);
		map.put("type", "2");
		map.put("username", this.username);

		try {
			params.put("username", this.username);
			params.put("tel", this.tel);
			params.put("type", "2");
			params.put("area", this.areaText);
			params.put("style", String.valueOf(this.styleIndex));
			params.put("level", String.valueOf(this.levelIndex));
			params.put("province", this.provinceCode);
			params.put("city", this.cityCode);
			String sign = Md5Signer.sign(map, null, RenovationData.signKey);
			params.put("sign", sign);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Sent asynchronously; the reply is handled by Page3MessageHandler, not here.
		httpClient.post(RenovationData.tableUrl, params, new Page3MessageHandler(Page3Fragment.this,"utf-8"));
	}

	/**
	 * Reads the int number from the private usenumber preferences; 0 doubles as missing, so a
	 * stored 0 leaves the layout's text unchanged.
	 */
	private void restoreUseCount() {
		int restoredCount = getActivity().getSharedPreferences("usenumber",
				getActivity().MODE_PRIVATE).getInt("number", 0);
		if (restoredCount != 0)
			totalNumText.setText(String.valueOf(restoredCount));
	}

	void showMessageDialog(String content) {
		AlertDialog.Builder tempDialog = new AlertDialog.Builder(getActivity(),
				R.style.DialogStyle);
		tempDialog.setMessage(content);
		final AlertDialog tempAlertDialog = tempDialog.create();
		tempAlertDialog.show();
		// new Handler() binds to the calling thread's Looper, so this must run on a thread that
		// has one, such as the UI thread; after 1000 ms the scheduled task receives the dialog.
		Handler handler = new Handler();
		handler.postDelayed(new Page3DialogDismisser(Page3Fragment.this, tempAlertDialog), 1000);
	}

	/**
	 * Same detach-and-return: rootView must be set by onCreate(Bundle) before this runs.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	// 布局解析
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflater = getActivity().getLayoutInflater();
		// Passing the viewpager as parent with attachToRoot false gives the root matching layout
		// params without adding it.
		rootView = inflater.inflate(R.layout.page3, (ViewGroup) getActivity().findViewById(R.id.viewpager), false);

		totalNumText = (TextView) rootView.findViewById(R.id.page3totalnum);

		areaEdit = (EditText) rootView.findViewById(R.id.page3edit1);
		usernameEdit = (EditText) rootView.findViewById(R.id.page3edit2);
		telEdit = (EditText) rootView.findViewById(R.id.page3edit3);

		spinner1 = (Spinner) rootView.findViewById(R.id.page3spinner1);
		spinner2 = (Spinner) rootView.findViewById(R.id.page3spinner2);
		spinner3 = (Spinner) rootView.findViewById(R.id.page3spinner3);
		spinner4 = (Spinner) rootView.findViewById(R.id.page3spinner4);

		// All four spinners share one listener instance.
		spinner1.setOnItemSelectedListener(spinnerListener);
		spinner2.setOnItemSelectedListener(spinnerListener);
		spinner3.setOnItemSelectedListener(spinnerListener);
		spinner4.setOnItemSelectedListener(spinnerListener);

		submitButton = (Button) rootView.findViewById(R.id.page3_submit);
		submitButton.setOnClickListener(submitListener);

		usernameEdit.setOnFocusChangeListener(focusListener);
		areaEdit.setOnFocusChangeListener(focusListener);
		areaEdit.addTextChangedListener(new Page3DecimalWatcher(Page3Fragment.this));

		telEdit.setOnFocusChangeListener(focusListener);

		// 加载地区数据
		CityDataLoader loader = new CityDataLoader();
		// submit later scans whatever loadCities leaves in this list; if it stays empty, no codes
		// are ever found.
		regions = new ArrayList<RegionItem>();
		loader.loadCities(getActivity(), regions);

		// Must follow the totalNumText lookup above, which restoreUseCount writes to.
		restoreUseCount();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Both calls repeat on every onResume(): a new count request is posted and the spinner
		// adapters are replaced.
		fetchConfig();
		initSpinnerAdapters();
	}

}
