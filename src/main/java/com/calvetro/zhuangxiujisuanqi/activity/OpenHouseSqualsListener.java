package com.calvetro.zhuangxiujisuanqi.activity;

import android.content.DialogInterface;
import android.content.Intent;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Passes the selections and a timestamp to the area page, then finishes the information page, so
 * Back does not return to it.
 */
class OpenHouseSqualsListener implements DialogInterface.OnClickListener {
    final Page1InfomationActivity activity;

    OpenHouseSqualsListener(Page1InfomationActivity anActivity) {
        activity = anActivity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        arg0.dismiss();
        String mTime = "";
        // hh is the 12-hour clock with no AM/PM marker, so 14:05 is shown as "02:05". The date and
        // time are separated by two spaces.
        SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd  hh:mm:ss", Locale.CHINA);
        mTime = mFormat.format(new Date(System.currentTimeMillis()));
        Intent mGoodListIntent = new Intent(activity, Page1HouseSqualsActivity.class);
        // The receiving page reads these keys. A key must change together with its value.
        mGoodListIntent.putExtra("type", activity.styleIndex);
        mGoodListIntent.putExtra("room", activity.floorIndex);
        mGoodListIntent.putExtra("toilet", activity.toiletIndex);
        mGoodListIntent.putExtra("balcony", activity.balconyIndex);
        mGoodListIntent.putExtra("sitting", activity.hallIndex);
        mGoodListIntent.putExtra("fitType", activity.selectedFloor);
        mGoodListIntent.putExtra("fitLevel", activity.selectedDecor);
        mGoodListIntent.putExtra("fitStyle", activity.selectedFitStyle);
        mGoodListIntent.putExtra("province", activity.selectedProvince);
        mGoodListIntent.putExtra("city", activity.selectedFitType);
        mGoodListIntent.putExtra("time", mTime);
        activity.startActivity(mGoodListIntent);
        activity.finish();
    }
}
