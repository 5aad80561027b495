/*
 * Dialog button listener that closes its dialog and opens the budget page from the information
 * page without finishing the information page, so Back returns there.
 */
package com.calvetro.zhuangxiujisuanqi.activity;

import android.content.DialogInterface;
import android.content.Intent;

class OpenBudgetListener implements DialogInterface.OnClickListener {
    final Page1InfomationActivity activity;

    OpenBudgetListener(Page1InfomationActivity anActivity) {
        activity = anActivity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        arg0.dismiss();
        Intent intent = new Intent(activity, Page3BudgetPageActivity.class);
        activity.startActivity(intent);
    }
}
