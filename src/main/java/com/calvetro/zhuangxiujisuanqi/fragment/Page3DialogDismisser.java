/*
 * Closes a given AlertDialog when run, so closing it can be handed over as a Runnable task.
 */
package com.calvetro.zhuangxiujisuanqi.fragment;

import android.app.AlertDialog;

/**
 * 关闭 Page3Fragment 弹出的对话框
 */
class Page3DialogDismisser implements Runnable {

    final Page3Fragment page3Fragment;
    private final AlertDialog dialog;
    Page3DialogDismisser(Page3Fragment thiz, AlertDialog d) {
        this.page3Fragment = thiz;
        this.dialog = d;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
