/*
 * Hides an EditText's hint while it has focus and restores it on focus loss, keeping the hint text
 * in the view's tag meanwhile.
 */
package com.calvetro.zhuangxiujisuanqi.fragment;

import android.view.View;
import android.widget.EditText;

/**
 * 获得焦点时隐藏提示文字，失去焦点时恢复
 */
class Page3FocusListener implements View.OnFocusChangeListener {
    final Page3Fragment page3Fragment;
    Page3FocusListener(Page3Fragment thiz) {
        this.page3Fragment = thiz;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        EditText et = (EditText) v;
        if (hasFocus) {
            et.setTag(et.getHint().toString());
            et.setHint("");
        } else {
            // Relies on the tag set when focus was gained earlier.
            et.setHint(et.getTag().toString());
        }
    }
}
