/*
 * Dialog button listener for the information page that closes the dialog it was pressed on and
 * ignores which button it was.
 */
package com.calvetro.zhuangxiujisuanqi.activity;

import android.content.DialogInterface;

class InfoDialogDismissListener implements DialogInterface.OnClickListener {
    final Page1InfomationActivity activity;

    InfoDialogDismissListener(Page1InfomationActivity anActivity) {
        activity = anActivity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        arg0.dismiss();
    }
}
