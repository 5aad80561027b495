/*
 * Runnable that dismisses the AlertDialog it was built with, so closing a budget-page dialog can
 * be run as a separate task.
 */
package com.calvetro.zhuangxiujisuanqi.activity;

import android.app.AlertDialog;

class BudgetDialogDismisser implements Runnable {
    private final AlertDialog dialog;
    final Page3BudgetPageActivity activity;

    BudgetDialogDismisser(Page3BudgetPageActivity anActivity, AlertDialog aDialog) {
        activity = anActivity;
        dialog = aDialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
