/*
 * Negative-button listener of the settings update dialog that closes the dialog and ignores which
 * button was pressed.
 */
package com.calvetro.zhuangxiujisuanqi.activity;

import android.content.DialogInterface;

class SettingDialogDismissListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    SettingDialogDismissListener(SettingActivity anActivity) {
        activity = anActivity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        arg0.dismiss();
    }
}
