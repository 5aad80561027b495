/*
 * Forwards every click on the views it is attached to into Page3Fragment.submit(), whatever view
 * was clicked.
 */
package com.calvetro.zhuangxiujisuanqi.fragment;

import android.view.View;

/**
 * 点击后提交 Page3Fragment 的信息
 */
class Page3ClickListener implements View.OnClickListener {
    final Page3Fragment page3Fragment;
    Page3ClickListener(Page3Fragment thiz) {
        this.page3Fragment = thiz;
    }

    @Override
    public void onClick(View v) {
        page3Fragment.submit();
    }
}
