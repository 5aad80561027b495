/*
 * Dialog button listener that moves from the information page to the house-area page and carries
 * the user's choices with it. It closes the dialog, formats the current time as text, and puts ten
 * selections read from the activity's fields plus that time into the intent extras. It then starts
 * the area page and finishes the information page.
 */
package com.calvetro.zhuangxiujisuanqi.activity;

import android.content.DialogInterface;
import android.content.Intent;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Locale;

class OpenHouseSqualsListener implements DialogInterface.OnClickListener {
    final Page1InfomationActivity activity;

    OpenHouseSqualsListener(Page1InfomationActivity anActivity) {
        activity = anActivity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        arg0.dismiss();
        String mTime = "";
        SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd  hh:mm:ss", Locale.CHINA);
        mTime = mFormat.format(new Date(System.currentTimeMillis()));
        Intent intent = new Intent(activity, Page1HouseSqualsActivity.class);
        intent.putExtra("type", activity.gradeIndex);
        intent.putExtra("room", activity.roomIndex);
        intent.putExtra("toilet", activity.toiletIndex);
        intent.putExtra("balcony", activity.balconyIndex);
        // The hall selection travels under the key "sitting".
        intent.putExtra("sitting", activity.hallIndex);
        intent.putExtra("fitType", activity.selectedFitType);
        intent.putExtra("fitLevel", activity.selectedFitLevel);
        intent.putExtra("fitStyle", activity.selectedFitStyle);
        intent.putExtra("province", activity.selectedProvince);
        intent.putExtra("city", activity.selectedCity);
        intent.putExtra("time", mTime);
        activity.startActivity(intent);
        // finish runs after startActivity, so Back from the area page does not return to the
        // information page.
        activity.finish();
    }
}
