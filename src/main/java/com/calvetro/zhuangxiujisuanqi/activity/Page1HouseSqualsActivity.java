/*
 * Collects the floor area of each room for a house whose room, hall, bathroom and balcony counts
 * and grade arrive as Intent extras, then saves the entry and opens a price page. onCreate binds
 * the views, attaches listeners and reads the extras, hiding the area rows that the counts leave
 * out. Tapping the right bar text checks that every visible area box has text. It then stores the
 * counts and area fields through HistoryDao, forwards the counts, labels, prices and total area
 * text to Page1PriceCutActivity, and closes this page. calcBasicCost and calcMaterialCost turn an
 * area into a cost by treating the room as a rectangle whose sides are in the ratio 1 : 0.618.
 */
package com.calvetro.zhuangxiujisuanqi.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvetro.zhuangxiujisuanqi.R;
import com.calvetro.zhuangxiujisuanqi.bean.FitmentCostBean;
import com.calvetro.zhuangxiujisuanqi.cost.HistoryDao;

public class Page1HouseSqualsActivity extends Activity implements View.OnClickListener , View.OnFocusChangeListener
{

	private RelativeLayout titleBar;
	private ImageView backButton;
	private TextView titleText;
	private TextView rightButtonText;
	

	/**
	 * The fourteen area rows, in the order readIntent indexes them: 0 to 5 are rooms, 6 and 7
	 * sitting rooms, 8 to 10 toilets, 11 is left alone, and 12 and 13 are balconies.
	 */
	private RelativeLayout areaRow1;
	private RelativeLayout areaRow2;
	private RelativeLayout areaRow3;
	private RelativeLayout areaRow4;
	private RelativeLayout areaRow5;
	private RelativeLayout areaRow6;
	private RelativeLayout areaRow7;
	private RelativeLayout areaRow8;
	private RelativeLayout areaRow9;
	private RelativeLayout areaRow10;
	private RelativeLayout areaRow11;
	private RelativeLayout areaRow12;
	private RelativeLayout areaRow13;
	private RelativeLayout areaRow14;
	
	
	private Intent launchIntent;
	/**
	 * One-based grade from the "type" extra. calcMaterialCost switches on it, the next page gets
	 * it unchanged, and saveQuote stores it minus one.
	 */
	private int gradeIndex;
	/**
	 * These counts decide which area rows stay visible, and all four are saved with the quote and
	 * forwarded as they came in.
	 */
	private int roomCount;
	private int toiletCount;
	private int balconyCount;
	private int sittingCount;
	private HistoryDao recordStore;
	private FitmentCostBean houseInfo;
	private String fitTime;
	private String fitType;
	private String fitLevel;
	private String fitStyle;
	private String province;
	private String city;
	/**
	 * Sent as the "basic" and "materail" extras, and their sum as "total".
	 */
	double basicPrice;
	double materialPrice;
	// 输入框
		EditText areaInput1;
		EditText areaInput2;
		EditText areaInput3;
		EditText areaInput4;
		EditText areaInput5;
		EditText areaInput6;
		EditText areaInput7;
		EditText areaInput8;
		EditText areaInput9;
		EditText areaInput10;
		EditText areaInput11;
		EditText areaInput12;
		EditText areaInput13;
		EditText areaInput14;
		/**
		 * Its text, not a parsed number, is what goes out as the "totalSqural" extra.
		 */
		TextView totalAreaText;
		/**
		 * Per-room areas that saveQuote copies into the bean, one setter each.
		 */
		double subRoomArea;
		double guestRoomArea;
		double olderRoomArea;
		double childRoomArea;
		double storeroomArea;
		double sittingRoomArea;
		double eatingRoomArea;
		double toiletArea;
		double toilet2Area;
		double toilet3Area;
		double mainRoomArea;
		double kitchenArea;
		double balconyArea;
		double balcony2Area;
		double totalArea = 0;

		double basicCost1;
		double basicCost2;
		double basicCost3;
		double basicCost4;
		double basicCost5;
		double basicCost6;
		double basicCost7;
		double basicCost8;
		double basicCost9;
		double basicCost10;
		double basicCost11;
		double basicCost12;
		double basicCost13;
		double basicCost14;
		double materialCost1;
		double materialCost2;
		double materialCost3;
		double materialCost4;
		double materialCost5;
		double materialCost6;
		double materialCost7;
		double materialCost8;
		double materialCost9;
		double materialCost10;
		double materialCost11;
		double materialCost12;
		double materialCost13;
		double materialCost14;
		
		/**
		 *计算基础施工费用 
		 */
		final double calcBasicCost(int type,double area) {
			double squal;
			double side;
			double other;
			double other1;
			double basicCost;
			squal = area;
			// The area becomes a rectangle with long side side and short side other = 0.618 *
			// side, so side * other gives the area back. Example: area 61.8 gives side 10 and
			// other 6.18. A negative area makes Math.sqrt return NaN, which then runs through
			// every formula that uses side.
			side = Math.sqrt(squal/0.618);
			other = side * 0.618;
			// other1 is the short side only once that side reaches 3, which needs an area of about
			// 14.56 or more, because other = sqrt(0.618 * area). Area 10 gives other about 2.49
			// and so other1 = 0. Only types 1 and 2 use other1.
			if(!(side * 0.618 >= 3)){
				other1 = 0;
			}else{
				other1 = side * 0.618;
			}
			// Types 1 to 5 each have their own formula, and any other type gives 0. Example for
			// type 5 with area 61.8: 115*61.8 + 50*(61.8 + 2*16.18) + 16.18*140*2.8 = 7107 + 4708
			// + 6342.56 = 18157.56.
			switch (type) {
			case 1: {
				// Area 0 makes side, other and other1 all 0, so only the constants remain: 60 +
				// 720 = 780 for this type.
				basicCost = other1*1900+(92*(side+other)+60+190*(side+other)*2.8)+side*759*other+720;
			}break;
			case 2: {
				basicCost = other1*2340+(36*(side+other)+60+190*(side+other)*2.8)+side*115*other;
			}break;
			case 3: {
				basicCost = 60+150*(side+other)*2.8+720+305*side*other+((side+other)*2+side*other)*50+300;
			}break;
			case 4: {
				basicCost = 60+45*side*other+100*(side+other)*2.8+((side+other)*2+side*other)*50;
			}break;
			case 5: {
				basicCost = 115*side*other+50*(side*other+2*(side+other))+(side+other)*140*2.8;
			}break;

			default:
				basicCost = 0;
		
				break;
			}
			return basicCost;
		}


		/**
		 *计算材料费用 
		 */
		final double calcMaterialCost(int type,double area)
		{
			double squal;
			double side;
			double other;
			squal = area;
			// This is the same 0.618 rectangle as in calcBasicCost. Only types 2 to 4 read side or
			// other.
			side = Math.sqrt(squal/0.618);
			other = side*0.618;
			// The result depends on the gradeIndex field as well as on the arguments. Any gradeIndex
			// outside 1 to 3, or type outside 1 to 5, falls through to 0. Types 1 and 5 ignore
			// area.
			if(type ==1)
			{
				switch(gradeIndex)
				{
				case 1:
					return 6400;
				case 2:
					return 8500;
				case 3:
					return 10500;
				}
			}
			
			if(type ==2)
			{
				switch(gradeIndex)
				{
				case 1:
					// Example: gradeIndex 1 and area 61.8 give side 10, so 4300 + 3000 + 2400 + 400
					// = 10100.
					return 4300+300*side+2400+400;
				case 2:
					return 7300+300*side+2400+500;
				case 3:
					return 9000+300*side+3000+600;
				}
			}
			
			if(type ==3)
			{
				switch(gradeIndex)
				{
				case 1:
					// Example: gradeIndex 1 and area 61.8 give side + other = 16.18, so 5650 +
					// 18121.6 = 23771.6.
					return 5650+(side+other)*400*2.8;
				case 2:
					return 9030+(side+other)*500*2.8;
				case 3:
					return 13600+(side+other)*600*2.8;
				}
			}
			if(type ==4)
			{
				switch(gradeIndex)
				{
				// Example: gradeIndex 1 and area 61.8 give side + other = 16.18, so 24270 + (400 +
				// 18121.6 + 1000 + 150) = 43941.6.
				case 1:
					return (side+other)*1500+(400+400*(side+other)*2.8+1000+150);
				case 2:
					return (side+other)*2500+(500+500*(side+other)*2.8+1200+200);
				case 3:
					return (side+other)*3200+(600+600*(side+other)*2.8+1500+300);
				}
			}
			if(type ==5)
			{
				switch(gradeIndex)
				{
				case 1:
					return 2100;
				case 2:
					return 2200;
				case 3:
					return 2800;
				}
			}
				return 0;
		}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.barbackbtn:
			finish();
			break;

		case R.id.barbtntext:
			// Only the save-and-forward path needs complete input. Otherwise a short message
			// appears and the page stays open.
			if (isInputComplete())
			{
				// The quote is written before the next page starts. finish() then takes this page
				// off the back stack, so Back from the price page does not come back here.
				saveQuote();   
				Intent intent = new Intent(this, Page1PriceCutActivity.class);
				intent.putExtra("basic",basicPrice);
				// The receiving page has to read this key with exactly this spelling.
				intent.putExtra("materail",materialPrice);
				intent.putExtra("total", basicPrice+ materialPrice);
				/*
				 * 传入装修类型  装修等级  装修风格  省份 城市
				 */
				intent.putExtra("fitType",fitType);
				intent.putExtra("fitLevel",fitLevel);
				intent.putExtra("fitStyle",fitStyle);
				intent.putExtra("province",province);
				intent.putExtra("city",city);
				intent.putExtra("time",fitTime);
				/**
				 * 装修档次
				 */
				intent.putExtra("type",gradeIndex);
				
				/*
				 * 室数  卫数  阳台数  厅数
				 */
				intent.putExtra("room",roomCount);
				intent.putExtra("toilet",toiletCount);
				intent.putExtra("balcony",balconyCount);
				intent.putExtra("sitting",sittingCount);
				/**
				 * 传入面积
				 */
				intent.putExtra("totalSqural",totalAreaText.getText().toString());
				// The total area travels as display text, so the receiver has to parse it itself.
				startActivity(intent);
				finish();
			}
			else
			{
				showMessage("请填写完整信息");
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Checks only the boxes that are on screen. isShown is false for an input inside a row that
	 * readIntent set to GONE, so rooms the counts leave out never block the quote. Any shown box
	 * with text passes, whatever that text is, and the result is false if even one shown box is
	 * empty.
	 */
	private boolean isInputComplete()
	{
		boolean isComplete = true;
				EditText[] inputs = { areaInput1, areaInput2, areaInput3, areaInput4, areaInput5, areaInput6,
						areaInput7, areaInput8, areaInput9, areaInput10, areaInput11, areaInput12, areaInput13,
						areaInput14};
				 for (int i = 0; i < inputs.length; i++)
				    {
				        if (inputs[i].isShown() && inputs[i].getText().length() == 0)
				        {
				            isComplete = false;
				        }
				    }
		return isComplete;
	}

	private void saveQuote()
	{
		// A fresh HistoryDao is opened for every save and closed right after its single insert.
		recordStore= new HistoryDao(this);
		houseInfo.setRoomCount(roomCount);// 室数
		houseInfo.setBalconyCount(balconyCount);// 阳台数
		houseInfo.setSittingCount(sittingCount);// 厅数
		houseInfo.setToiletCount(toiletCount);// 卫数
		// The stored grade is zero-based, one less than the one-based "type" extra that this page
		// reads and forwards.
		houseInfo.setType(gradeIndex - 1);// 装修档次
		houseInfo.setSubRoom(subRoomArea);
		houseInfo.setGuestRoom(guestRoomArea);
		houseInfo.setOlderRoom(olderRoomArea);
		houseInfo.setChildRoom(childRoomArea);
		houseInfo.setStoreroom(storeroomArea);
		houseInfo.setSittingRoom(sittingRoomArea);
		houseInfo.setEatingRoom(eatingRoomArea);
		houseInfo.setToilet(toiletArea);
		houseInfo.setToilet2(toilet2Area);
		houseInfo.setToilet3(toilet3Area);
		houseInfo.setMainRoom(mainRoomArea);
		houseInfo.setKitchen(kitchenArea);
		houseInfo.setBalcony(balconyArea);
		houseInfo.setBalcony2(balcony2Area);
		houseInfo.setTime(fitTime);
		recordStore.insertRoomData(houseInfo);
		recordStore.close();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.housesquralspage);

		houseInfo = new FitmentCostBean();

		// bindViews must run first, because setListeners and readIntent dereference the view
		// fields it fills. houseInfo must also exist before any tap can reach saveQuote.
		bindViews();
		setListeners();
		readIntent();
	}

	private void setListeners()
	{
		backButton.setOnClickListener(this);
		rightButtonText.setOnClickListener(this);
        // Every input, shown or hidden, gets the hint-swapping focus listener, the text colour and
        // its own HouseInputWatcher built with this activity.
        EditText[] inputs = { areaInput1, areaInput2, areaInput3, areaInput4, areaInput5, areaInput6,
                              areaInput7, areaInput8, areaInput9, areaInput10, areaInput11, areaInput12, areaInput13,
                              areaInput14};
                 for (int i = 0; i < inputs.length; i++)
                 {
                    inputs[i].setOnFocusChangeListener(this);
                    inputs[i].setTextColor(getResources().getColor(R.color.textcolor));
                    inputs[i].addTextChangedListener(new HouseInputWatcher(this));
                 }
	}

	private void readIntent()
	{
		launchIntent = getIntent();
		// When an extra is missing, the defaults are grade 1, one room, and no toilet, balcony or
		// sitting room. The strings stay null.
		gradeIndex = launchIntent.getIntExtra("type", 1);
		roomCount = launchIntent.getIntExtra("room", 1);
		toiletCount = launchIntent.getIntExtra("toilet", 0);
		balconyCount = launchIntent.getIntExtra("balcony", 0);
		sittingCount = launchIntent.getIntExtra("sitting", 0);
		fitTime=launchIntent.getStringExtra("time");
	    fitType = launchIntent.getStringExtra("fitType");
		fitLevel = launchIntent.getStringExtra("fitLevel");
		fitStyle = launchIntent.getStringExtra("fitStyle");
		province = launchIntent.getStringExtra("province");
		city = launchIntent.getStringExtra("city");
		/**
		 * 把面积框放入一个数组中,进行动态显示
		 */
		RelativeLayout[] array = { areaRow1, areaRow2, areaRow3, areaRow4, areaRow5, areaRow6, areaRow7, areaRow8,
		 areaRow9, areaRow10, areaRow11, areaRow12, areaRow13, areaRow14 };
		 // Rows 0 to 5 are rooms. A roomCount n from 1 to 5 keeps the first n rows and hides the
		 // rest, so 3 hides indexes 3, 4 and 5. Any other value hides none of the six.
		 switch (roomCount)
		  {
		   case 1:
		      for (int i = 1; i < 6; i++)
		      {
		           array[i].setVisibility(View.GONE);
		      }
		      break;
		   case 2:
		      for (int i = 2; i < 6; i++)
		      {
		          array[i].setVisibility(View.GONE);
		      }
		      break;
		   case 3:
		      for (int i = 3; i < 6; i++)
		      {
		          array[i].setVisibility(View.GONE);
		      }
		      break;
		   case 4:
		      for (int i = 4; i < 6; i++)
		      {
		          array[i].setVisibility(View.GONE);
		      }
		      break;
		  case 5:
		    array[5].setVisibility(View.GONE);
		  break;
		  }
		// Rows 6 and 7: no sitting room hides both, one hides the second, and two or more keep
		// both.
		switch (sittingCount)
		 {
		  case 0:
		      for (int i = 6; i < 8; i++)
		      {
		        array[i].setVisibility(View.GONE);
		      }
		      break;
		   case 1:
		     array[7].setVisibility(View.GONE);
		      break;

		   default:
		      break;
		 }
		
		// Toilet rows 8 to 10 follow the same pattern. Index 11 is in no switch and keeps its
		// layout visibility.
		switch (toiletCount)
		{
		  case 0:
		     for (int i = 8; i < 11; i++)
		      {
		          array[i].setVisibility(View.GONE);
		      }
		     break;
		  case 1:
		      for (int i = 9; i < 11; i++)
		       {
		         array[i].setVisibility(View.GONE);
		      }
		       break;
		  case 2:
		      array[10].setVisibility(View.GONE);
		      break;
		 
		  default:
		       break;
		 }
		// Balcony rows 12 and 13: zero hides both, one hides the second.
		switch (balconyCount)
		  {
		        case 0:
		            for (int i = 12; i < 14; i++)
		            {
		                 array[i].setVisibility(View.GONE);
		            }
		          break;
		        case 1:
		         array[13].setVisibility(View.GONE);
		          break;
		  
		        default:
		           break;
		  }
	}

	private void bindViews()
	{
		// The three bar views are looked up inside the title bar layout, so the shared ids
		// barbackbtn and barbtntext resolve to this page's bar.
		titleBar = (RelativeLayout) findViewById(R.id.roomsquralbar);
		backButton = (ImageView) titleBar.findViewById(R.id.barbackbtn);
		titleText = (TextView) titleBar.findViewById(R.id.bartitletext);
		rightButtonText = (TextView) titleBar.findViewById(R.id.barbtntext);
		
		titleText.setText("房屋使用面积");
		rightButtonText.setText("获取报价");
		
		areaRow1 = (RelativeLayout) findViewById(R.id.housesquralrl1);
		areaRow2 = (RelativeLayout) findViewById(R.id.housesquralrl2);
		areaRow3 = (RelativeLayout) findViewById(R.id.housesquralrl3);
		areaRow4 = (RelativeLayout) findViewById(R.id.housesquralrl4);
		areaRow5 = (RelativeLayout) findViewById(R.id.housesquralrl5);
		areaRow6 = (RelativeLayout) findViewById(R.id.housesquralrl6);
		areaRow7 = (RelativeLayout) findViewById(R.id.housesquralrl7);
		areaRow8 = (RelativeLayout) findViewById(R.id.housesquralrl8);
		areaRow9 = (RelativeLayout) findViewById(R.id.housesquralrl9);
		areaRow10 = (RelativeLayout) findViewById(R.id.housesquralrl10);
		areaRow11 = (RelativeLayout) findViewById(R.id.housesquralrl11);
		areaRow12 = (RelativeLayout) findViewById(R.id.housesquralrl12);
		areaRow13 = (RelativeLayout) findViewById(R.id.housesquralrl13);
		areaRow14 = (RelativeLayout) findViewById(R.id.housesquralrl14);
		
		// 输入框
		areaInput1 = (EditText) findViewById(R.id.roomsquralitemedit1);
		areaInput2 = (EditText) findViewById(R.id.roomsquralitemedit2);
		areaInput3 = (EditText) findViewById(R.id.roomsquralitemedit3);
		areaInput4 = (EditText) findViewById(R.id.roomsquralitemedit4);
		areaInput5 = (EditText) findViewById(R.id.roomsquralitemedit5);
		areaInput6 = (EditText) findViewById(R.id.roomsquralitemedit6);
		areaInput7 = (EditText) findViewById(R.id.roomsquralitemedit7);
		areaInput8 = (EditText) findViewById(R.id.roomsquralitemedit8);
		areaInput9 = (EditText) findViewById(R.id.roomsquralitemedit9);
		areaInput10 = (EditText) findViewById(R.id.roomsquralitemedit10);
		areaInput11 = (EditText) findViewById(R.id.roomsquralitemedit11);
		areaInput12 = (EditText) findViewById(R.id.roomsquralitemedit12);
		areaInput13 = (EditText) findViewById(R.id.roomsquralitemedit13);
		areaInput14 = (EditText) findViewById(R.id.roomsquralitemedit14);
		//面积合计
		totalAreaText =(TextView) findViewById(R.id.roomsquralitemedit15);
            
	}
	
	
	 private void showMessage(String msg)

	  {

	    // The message has no buttons. A HouseDialogDismisser holding the dialog is posted to a
	    // Handler on this thread to run 1000 ms later.
	    AlertDialog.Builder builder =new AlertDialog.Builder(this,R.style.DialogStyle);

	    builder.setMessage(msg);

	    final AlertDialog dialog = builder.create();

	    dialog.show();

	    new Handler().postDelayed(new HouseDialogDismisser(this, dialog),1000);

	  }

	@Override

	protected void onDestroy()

	{

	   super.onDestroy();

	}

	@Override
	public void onFocusChange(View v, boolean hasFocus)
	{
		// The cast relies on this listener being attached only to EditTexts, as setListeners does.
		EditText editText=(EditText)v; 
		if(hasFocus)
		{             
		// On gaining focus the hint is parked in the view's tag and cleared. On losing focus it is
		// read back from the tag, so each loss has to follow a gain that set the tag.
		editText.setTag(editText.getHint().toString());
		editText.setHint("");
		}
		else
		{
		editText.setHint(editText.getTag().toString());
		}
	}
}
