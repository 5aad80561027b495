/*
 * Runnable that dismisses the AlertDialog it was built with, so closing a house-area dialog can be
 * run as a separate task.
 */
package com.calvetro.zhuangxiujisuanqi.activity;

import android.app.AlertDialog;

class HouseDialogDismisser implements Runnable {
    private final AlertDialog dialog;
    final Page1HouseSqualsActivity activity;

    HouseDialogDismisser(Page1HouseSqualsActivity anActivity, AlertDialog aDialog) {
        this.activity = anActivity;
        dialog = aDialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
