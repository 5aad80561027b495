/*
 * Positive-button listener of the settings update dialog. It opens the given update address
 * through SettingActivity.openUrl and then closes the dialog.
 */
package com.calvetro.zhuangxiujisuanqi.activity;

import android.content.DialogInterface;

class OpenUrlListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;
    private final String url;

    OpenUrlListener(SettingActivity anActivity, String anUrl) {
        activity = anActivity;
        url = anUrl;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        activity.openUrl(url);
        arg0.dismiss();
    }
}
