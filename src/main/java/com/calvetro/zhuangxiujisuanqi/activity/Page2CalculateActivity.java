/*
 * Shows one renovation-material calculator form, chosen by the "value" extra matched against
 * RenovationData.calcItemLabels. setupCategory sets a type code for the form: 1–6 count material
 * only, and 11–16 also price it. It also hides the rows that item does not use and sets its labels
 * and hints. On confirm, calculate reads the visible inputs into the value fields and computes
 * count, and pay for types 11–16, from the type. The result is then sent to Page2ResultActivity
 * together with the type and title. Every input shares this activity as its text watcher, which
 * caps length and decimals, and as its focus listener, which parks the hint in the view's tag;
 * calculate relies on that tag.
 */
package com.calvetro.zhuangxiujisuanqi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calvetro.zhuangxiujisuanqi.R;
import com.calvetro.zhuangxiujisuanqi.cost.RenovationData;

/**
 * One instance serves as click listener for the bar and as focus listener and text watcher for all
 * thirteen inputs, so each callback must work for whichever view triggered it.
 */
public class Page2CalculateActivity extends Activity implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener{
	
	/**
	 * Holds the launching intent in setupCategory and is later replaced by the outgoing intent in
	 * onClick.
	 */
	private Intent intent;

	/**
	 * Stays empty when there is no "value" extra; then no branch of setupCategory matches and type
	 * stays 0.
	 */
	private String title = "";
	//表示type代码
	private int type = 0;
	
	/**
	 * Written by calculate; only types 11–16 also write pay.
	 */
	private int count = 0;
	
	private int pay = 0;
	
	//Bar
	private RelativeLayout calculateBar;
	private ImageView backButton;
	private TextView titleText;
	private TextView confirmText;
	//非常用提示
	private RelativeLayout hintRowOne;
	private RelativeLayout hintRowTwo;
	private RelativeLayout hintRowThree;
	private RelativeLayout hintRowFour;
	private LinearLayout hintLinearOne;
	private LinearLayout hintLinearTwo;
	private LinearLayout hintLinearThree;
	private LinearLayout hintLinearFour;
	private ImageView hintLineOne;
	private ImageView hintLineTwo;
	private TextView hintText;
	private TextView labelOne;
	private TextView labelTwo;
	private TextView unitText;
	private TextView unitLabel;
	//输入栏
	private EditText inputOne;
	private EditText inputTwo;
	private EditText inputThree;
	private EditText inputFour;
	private EditText inputFive;	
	private EditText inputSix;
	private EditText inputSeven;
	private EditText inputEight;
	private EditText inputNine;
	private EditText inputTen;
	private EditText inputEleven;
	private EditText inputTwelve;
	private EditText inputThirteen;
	
	//值
	private double length;
	private double width;
	private double height;
	private double doorWidth;
	private double doorHeight;
	private double doorCount;
	private double pieceLength;
	private double pieceWidth;
	private double windowHeight;
	private double windowCount;
	private double windowWidth;
	private double price;
	private double rollWidth;

	/**
	 * The bar's children are searched inside calculateBar instead of the whole window, so the bar
	 * ids resolve within that bar.
	 */
	private void initViews(){
		//Bar
		calculateBar = (RelativeLayout)findViewById(R.id.calculate_bar);
		backButton = (ImageView)calculateBar.findViewById(R.id.barbackbtn);
		titleText = (TextView)calculateBar.findViewById(R.id.bartitletext);
		confirmText = (TextView)calculateBar.findViewById(R.id.barbtntext);
		
		labelOne = (TextView)findViewById(R.id.text10);
		labelTwo = (TextView)findViewById(R.id.text11);
		//输入框
		inputOne = (EditText)findViewById(R.id.edit1);
		inputTwo = (EditText)findViewById(R.id.edit2);
		inputThree = (EditText)findViewById(R.id.edit3);
		inputFour = (EditText)findViewById(R.id.edit4);
		inputFive = (EditText)findViewById(R.id.edit5);
		inputSix = (EditText)findViewById(R.id.edit6);
		inputSeven = (EditText)findViewById(R.id.edit7);
		inputEight = (EditText)findViewById(R.id.edit8);
		inputNine = (EditText)findViewById(R.id.edit9);
		inputTen = (EditText)findViewById(R.id.edit10);
		inputEleven = (EditText)findViewById(R.id.edit11);
		inputTwelve = (EditText)findViewById(R.id.edit12);
		inputThirteen = (EditText)findViewById(R.id.edit13);
		//隐藏提示
		hintLineOne = (ImageView)findViewById(R.id.hintline1);
		hintLineTwo = (ImageView)findViewById(R.id.hintLine2);
		
		hintRowOne = (RelativeLayout)findViewById(R.id.hintRel1);
		hintRowTwo = (RelativeLayout)findViewById(R.id.hintRel2);
		hintRowThree = (RelativeLayout)findViewById(R.id.hintRel3);
		hintRowFour = (RelativeLayout)findViewById(R.id.hintRel4);
		
		hintLinearOne = (LinearLayout)findViewById(R.id.hintLinear1);
		hintLinearTwo = (LinearLayout)findViewById(R.id.hintLinear2);
		hintLinearThree = (LinearLayout)findViewById(R.id.hintLinear3);
		hintLinearFour = (LinearLayout)findViewById(R.id.hintLinear4);
		
		hintText = (TextView)findViewById(R.id.hinttext1);
		unitText = (TextView)findViewById(R.id.textView12);
		unitLabel = (TextView)findViewById(R.id.textView13);
		
		confirmText.setText("确定");
	}
	
	/**
	 * Every input gets both listeners, because onFocusChange stores the hint in the tag and
	 * calculate reads it back; an input without the focus listener would have no tag.
	 */
	private void setupListeners(){
		backButton.setOnClickListener(this);
		confirmText.setOnClickListener(this);
		
		EditText editTexts[] = new EditText[]{inputOne
											,inputTwo
											,inputThree
											,inputFour
											,inputFive	
											,inputSix
											,inputSeven
											,inputEight
											,inputNine
											,inputTen
											,inputEleven
											,inputTwelve
											,inputThirteen
											};
		for (int i = 0; i < editTexts.length; i ++){
			editTexts[i].setOnFocusChangeListener(this);
			editTexts[i].addTextChangedListener(this);
			editTexts[i].setTextColor(getResources().getColor(R.color.textcolor));
		}
	}
	
	/**
	 * Labels come in pairs: index 2k gives type k+1, and index 2k+1 gives type k+11 with a price
	 * hint on inputThirteen and a unit label. The quantity-only variant also hides hintRowThree
	 * (hintRowFour for the fabric pair is hidden in both). Views set to GONE report isShown()
	 * false, so calculate skips their inputs.
	 */
	private void setupCategory(){
		intent = getIntent();
		if (intent.hasExtra("value")){
			title = intent.getStringExtra("value");
			Log.e("title", title);
		}
		if (title.equals(RenovationData.calcItemLabels[0])){
			type = 1;
			titleText.setText(RenovationData.calcItemLabels[0]);
			
			hintLineOne.setVisibility(View.GONE);
			hintRowOne.setVisibility(View.GONE);
			hintLinearOne.setVisibility(View.GONE);
			hintLinearTwo.setVisibility(View.GONE);
			hintText.setVisibility(View.GONE);
			hintRowTwo.setVisibility(View.GONE);
			hintRowThree.setVisibility(View.GONE);
			
			labelOne.setText(RenovationData.dimensionLabels[0]);
			labelTwo.setText(RenovationData.dimensionLabels[1]);
			
			inputTen.setHint(RenovationData.inputPrompts[0]);
			inputEleven.setHint(RenovationData.inputPrompts[1]);
			
		}else if (title.equals(RenovationData.calcItemLabels[1])){
			type = 11;
			titleText.setText(RenovationData.calcItemLabels[1]);
			
			hintLineOne.setVisibility(View.GONE);
			hintRowOne.setVisibility(View.GONE);
			hintLinearOne.setVisibility(View.GONE);
			hintLinearTwo.setVisibility(View.GONE);
			hintText.setVisibility(View.GONE);
			hintRowTwo.setVisibility(View.GONE);
			
			labelOne.setText(RenovationData.dimensionLabels[0]);
			labelTwo.setText(RenovationData.dimensionLabels[1]);
			
			inputTen.setHint(RenovationData.inputPrompts[0]);
			inputEleven.setHint(RenovationData.inputPrompts[1]);
			inputThirteen.setHint(RenovationData.inputPrompts[6]);
			unitLabel.setText(R.string.danwei7);
			
		}else if (title.equals(RenovationData.calcItemLabels[2])){
			type = 2;
			titleText.setText(RenovationData.calcItemLabels[2]);
			
			hintRowTwo.setVisibility(View.GONE);
			hintText.setVisibility(View.GONE);
			hintRowThree.setVisibility(View.GONE);
			
			labelOne.setText(RenovationData.dimensionLabels[2]);
			labelTwo.setText(RenovationData.dimensionLabels[3]);
			
			inputTen.setHint(RenovationData.inputPrompts[2]);
			inputEleven.setHint(RenovationData.inputPrompts[3]);
			
		}else if (title.equals(RenovationData.calcItemLabels[3])){
			type = 12;
			titleText.setText(RenovationData.calcItemLabels[3]);
			
			hintRowTwo.setVisibility(View.GONE);
			hintText.setVisibility(View.GONE);
			
			labelOne.setText(RenovationData.dimensionLabels[2]);
			labelTwo.setText(RenovationData.dimensionLabels[3]);
			
			inputTen.setHint(RenovationData.inputPrompts[2]);
			inputEleven.setHint(RenovationData.inputPrompts[3]);
			inputThirteen.setHint(RenovationData.inputPrompts[7]);
			unitLabel.setText(R.string.danwei7);
			
		}else if (title.equals(RenovationData.calcItemLabels[4])){
			type = 3;
			titleText.setText(RenovationData.calcItemLabels[4]);
			
			hintLineOne.setVisibility(View.GONE);
			hintRowOne.setVisibility(View.GONE);
			hintLinearOne.setVisibility(View.GONE);
			hintLinearTwo.setVisibility(View.GONE);
			hintText.setVisibility(View.GONE);
			hintRowTwo.setVisibility(View.GONE);
			hintRowThree.setVisibility(View.GONE);
			
			labelOne.setText(RenovationData.dimensionLabels[4]);
			labelTwo.setText(RenovationData.dimensionLabels[5]);
			
			inputTen.setHint(RenovationData.inputPrompts[4]);
			inputEleven.setHint(RenovationData.inputPrompts[5]);
			
		}else if (title.equals(RenovationData.calcItemLabels[5])){
			type = 13;
			titleText.setText(RenovationData.calcItemLabels[5]);
			
			hintLineOne.setVisibility(View.GONE);
			hintRowOne.setVisibility(View.GONE);
			hintLinearOne.setVisibility(View.GONE);
			hintLinearTwo.setVisibility(View.GONE);
			hintText.setVisibility(View.GONE);
			hintRowTwo.setVisibility(View.GONE);
			
			labelOne.setText(RenovationData.dimensionLabels[4]);
			labelTwo.setText(RenovationData.dimensionLabels[5]);
			
			inputTen.setHint(RenovationData.inputPrompts[4]);
			inputEleven.setHint(RenovationData.inputPrompts[5]);
			inputThirteen.setHint(RenovationData.inputPrompts[8]);
			unitLabel.setText(R.string.danwei7);
			
		}else if (title.equals(RenovationData.calcItemLabels[6])){
			type = 4;
			titleText.setText(RenovationData.calcItemLabels[6]);
			
			hintLinearOne.setVisibility(View.GONE);
			hintLinearTwo.setVisibility(View.GONE);
			hintLinearThree.setVisibility(View.GONE);
			hintRowThree.setVisibility(View.GONE);
			
			// This hint is the coverage per roll that calculate uses as rollWidth when the field
			// is left empty.
			inputTwelve.setHint("5.2");
			unitText.setText("平米/卷");
			hintText.setText("5.2平米每卷 是行业标准");
			
		}else if (title.equals(RenovationData.calcItemLabels[7])){
			type = 14;
			titleText.setText(RenovationData.calcItemLabels[7]);
			
			hintLinearOne.setVisibility(View.GONE);
			hintLinearTwo.setVisibility(View.GONE);
			hintLinearThree.setVisibility(View.GONE);
			
			inputTwelve.setHint("5.2");
			unitText.setText("平米/卷");
			hintText.setText("5.2平米每卷 是行业标准");
			inputThirteen.setHint(RenovationData.inputPrompts[9]);
			unitLabel.setText(R.string.danwei5);
			
		}else if (title.equals(RenovationData.calcItemLabels[8])){
			type = 5;
			titleText.setText(RenovationData.calcItemLabels[8]);
			
			hintLinearThree.setVisibility(View.GONE);
			hintRowThree.setVisibility(View.GONE);
			inputTwelve.setHint("8.6");
			unitText.setText("平米/升");
			hintText.setText("8.6平米/升 是行业标准");
			
		}else if (title.equals(RenovationData.calcItemLabels[9])){
			type = 15;
			titleText.setText(RenovationData.calcItemLabels[9]);
			
			hintLinearThree.setVisibility(View.GONE);
			inputTwelve.setHint("8.6");
			unitText.setText("平米/升");
			hintText.setText("8.6平米/升 是行业标准");
			inputThirteen.setHint(RenovationData.inputPrompts[10]);
			unitLabel.setText(R.string.danwei6);
			
		}else if (title.equals(RenovationData.calcItemLabels[10])){
			// The fabric item hides most rows and keeps the window inputs and inputTwelve, whose
			// 1.5 hint becomes rollWidth in calculate.
			type = 6;
			titleText.setText(RenovationData.calcItemLabels[10]);
			
			hintLinearFour.setVisibility(View.GONE);
			hintLinearOne.setVisibility(View.GONE);
			hintLineTwo.setVisibility(View.GONE);
			hintRowFour.setVisibility(View.GONE);
			hintLinearThree.setVisibility(View.GONE);
			hintRowThree.setVisibility(View.GONE);
			
			inputTwelve.setHint("1.5");
			unitText.setText("米");
			hintText.setText("默认布料宽度1.5米");
			
		}else if (title.equals(RenovationData.calcItemLabels[11])){
			type = 16;
			titleText.setText(RenovationData.calcItemLabels[11]);
			
			hintLinearFour.setVisibility(View.GONE);
			hintLinearOne.setVisibility(View.GONE);
			hintLineTwo.setVisibility(View.GONE);
			hintRowFour.setVisibility(View.GONE);
			hintLinearThree.setVisibility(View.GONE);
			
			inputTwelve.setHint("1.5");
			unitText.setText("米");
			hintText.setText("默认布料宽度1.5米");
			inputThirteen.setHint(RenovationData.inputPrompts[11]);
			unitLabel.setText(R.string.danwei2);
		}
	}
	
	/**
	 * Parses every shown, non-empty input into its field. Any text Double.parseDouble rejects
	 * throws NumberFormatException out to onClick. Inputs ten, eleven and thirteen reset to 0 when
	 * shown but empty, while inputTwelve falls back to its hint.
	 */
	private void calculate(){
		if ((inputOne.isShown()) && (!inputOne.getText().toString().isEmpty())){
			length = Double.parseDouble(inputOne.getText().toString());
		}if ((inputTwo.isShown()) && (!inputTwo.getText().toString().isEmpty())){
			width = Double.parseDouble(inputTwo.getText().toString());
		}if ((inputThree.isShown()) && (!inputThree.getText().toString().isEmpty())){
			height = Double.parseDouble(inputThree.getText().toString());
		}if ((inputFour.isShown()) && (!inputFour.getText().toString().isEmpty())){
			doorWidth = Double.parseDouble(inputFour.getText().toString());
		}if ((inputFive.isShown()) && (!inputFive.getText().toString().isEmpty())){
			doorHeight = Double.parseDouble(inputFive.getText().toString());
		}if ((inputSix.isShown()) && (!inputSix.getText().toString().isEmpty())){
			doorCount = Double.parseDouble(inputSix.getText().toString());
		}if ((inputSeven.isShown()) && (!inputSeven.getText().toString().isEmpty())){
			windowWidth = Double.parseDouble(inputSeven.getText().toString());
		}if ((inputEight.isShown()) && (!inputEight.getText().toString().isEmpty())){
			windowHeight = Double.parseDouble(inputEight.getText().toString());
		}if ((inputNine.isShown()) && (!inputNine.getText().toString().isEmpty())){
			// A hidden or empty window count means one window, so types 2, 6, 12 and 16 still
			// count a window.
			windowCount = Double.parseDouble(inputNine.getText().toString());
		}else{
			windowCount = 1;
		}if (inputTen.isShown()){
			if (!inputTen.getText().toString().isEmpty()){
				pieceLength = Double.parseDouble(inputTen.getText().toString());
			}else{
				pieceLength = 0;
			}
		}if (inputEleven.isShown()){
			if (!inputEleven.getText().toString().isEmpty()){
				pieceWidth = Double.parseDouble(inputEleven.getText().toString());
			}else{
				pieceWidth = 0;
			}
		}if (inputTwelve.isShown()){
			if (!inputTwelve.getText().toString().isEmpty()){
				rollWidth = Double.parseDouble(inputTwelve.getText().toString());
			}else{
				// An empty inputTwelve falls back to its hint text, which setupCategory sets to
				// 5.2, 8.6 or 1.5 depending on the item. While the field has focus, onFocusChange
				// keeps that hint in its tag.
				rollWidth = Double.parseDouble((inputTwelve.hasFocus() ? inputTwelve.getTag() : inputTwelve.getHint()).toString());	
			}
		}if (inputThirteen.isShown()){
			if (!inputThirteen.getText().toString().isEmpty()){
				price = Double.parseDouble(inputThirteen.getText().toString());
			}else{
				price = 0;
			}
		}
		// Types 11–16 repeat the formula of type minus 10 and add pay; a type of 0 leaves count
		// and pay at their previous values.
		switch(type){
		case 1:
			// Each side is multiplied by 1000 and divided by the matching piece size, and only the
			// product is rounded. For example, 4 and 3 with pieces 600 and 600 give 6.67 × 5 =
			// 33.3, so 33.
			count = (int)Math.round((((length*1000)/pieceLength)*((width*1000)/pieceWidth)));
			break;
		case 2:
			// Two walls (length×height + width×height), less the doors and windows, times
			// 1000000, divided by the piece area. For example, 4, 3 and height 2.8 with nothing
			// subtracted and pieces 300 and 600 give 19.6 × 1000000 / 180000 = 108.9, so 109.
			count = (int)Math.round(((((length*height)+(width*height))-(doorWidth*doorHeight*doorCount)-(windowWidth*windowHeight*windowCount))*1000000)/(pieceLength*pieceWidth));
			break;
		case 3:
			count = (int)Math.round((((length*1000)/pieceLength)*((width*1000)/pieceWidth)));
			break;
		case 4:
			// Perimeter times a fixed height of 2.8, divided by rollWidth. For example, 4 and 3
			// with the default 5.2 give 7 × 2.8 × 2 = 39.2, and 39.2 / 5.2 = 7.54, so 8.
			count = (int)Math.round(((length+width)*2.8*2)/rollWidth);
			break;
		case 5:
			// Same wall area as type 4; with the default 8.6, 39.2 / 8.6 = 4.56, so 5.
			count = (int)Math.round(((length+width)*2.8*2)/rollWidth);
			break;
		case 6:
			// Truncated, not rounded: windowHeight 2.5, rollWidth 1.5 and windowCount 1 give 7.5, so
			// 7.
			count =(int)((windowHeight*2)*(rollWidth)*windowCount);
			break;
		case 11:
			count = (int)Math.round((((length*1000)/pieceLength)*((width*1000)/pieceWidth)));
			// Pay is cast to int, which truncates: count 33 at price 12.5 gives 412.5, so 412.
			pay =(int)(count*price);
			break;
		case 12:
			count = (int)Math.round(((((length*height)+(width*height))-(doorWidth*doorHeight*doorCount)-(windowWidth*windowHeight*windowCount))*1000000)/(pieceLength*pieceWidth));
			pay =(int)(count*price);
			break;
		case 13:
			count = (int)Math.round(((length*1000)/pieceLength)*((width*1000)/pieceWidth));
			pay =(int)(count*price);
			break;
		case 14:
			count = (int)Math.round(((length+width)*2.8*2)/rollWidth);
			pay =(int)(count*price);
			break;
		case 15:
			count = (int)Math.round(((length+width)*2.8*2)/rollWidth);
			pay =(int)(count*price);
			break;
		case 16:
			count =(int)((windowHeight*2)*(rollWidth)*windowCount);
			pay =(int)(count*price);
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, since findViewById finds nothing without it;
		// setupCategory comes last because it uses the views and fields found earlier.
		setContentView(R.layout.jisuanpage);
		
		initViews();
		setupListeners();
		setupCategory();
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.barbackbtn:
			this.finish();
			break;
		case R.id.barbtntext:
			// A partial number such as "." can't be calculated, so the form stays open.
			try {
				calculate();
			} catch (NumberFormatException e) {
				Toast.makeText(this, "请填写完整信息", Toast.LENGTH_SHORT).show();
				break;
			}
			// Reached only after calculate finished without a parse error; a failure leaves the
			// form open through the break above.
			intent = new Intent(this, Page2ResultActivity.class);
			intent.putExtra("type", type);
			intent.putExtra("value", title);
			// Types 1–6 carry only count, 11–16 carry count and pay, and type 0 carries neither.
			if (type <= 6){
				intent.putExtra("count", count);
			}else if (type > 10){
				intent.putExtra("count", count);
				intent.putExtra("pay", pay);
			}
			startActivity(intent);
			// The form is closed, so going back from the result skips it.
			this.finish();
			break;
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		EditText editText = (EditText)v;
		if (hasFocus){
			editText.setTag(editText.getHint().toString());
			editText.setHint("");
		}else{
			editText.setHint(editText.getTag().toString());
		}
	}

	//保证最多4位数，两位小数
	@Override
	public void afterTextChanged(Editable s) {
		// Each call removes one character: the third decimal when there is a dot, otherwise the
		// fifth character. s.delete re-enters this method through the watcher, so longer overflow
		// is trimmed one character per pass. For example, ".123" becomes ".12", "12.345"
		// becomes "12.34" and "12345" becomes "1234".
		String value = s.toString();
		int index = value.indexOf(".");
		if (index >= 0){
			if ((value.length() - index - 1) > 2){
				int a = index + 3;
				s.delete(a, a+1);
			}
		}else if (value.length() > 4){
			s.delete(4, 5);
		}
	}

	/**
	 * Required by TextWatcher; all trimming happens in afterTextChanged.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
	
}
