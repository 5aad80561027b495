/*
 * Limits an input to four characters without a dot and to two digits after a dot, deleting one
 * character past the limit after each change.
 */
package com.calvetro.zhuangxiujisuanqi.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 限制输入：无小数点时最多4位，有小数点时最多2位小数
 */
class Page3DecimalWatcher implements TextWatcher {
    final Page3Fragment page3Fragment;

    Page3DecimalWatcher(Page3Fragment thiz) {
        this.page3Fragment = thiz;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {

        String ss = editable.toString();
        int dotIndex = ss.indexOf(".");

        // A dot at index 0 is handled here too, so ".123" becomes ".12".
        if (dotIndex >= 0) {
            if (ss.length() - dotIndex - 1 > 2) {
                // Removes the third decimal: "1.234" has dotIndex 1 and three decimals, so index 4
                // goes, leaving "1.23". The edit fires this watcher again until the limit holds.
                editable.delete(dotIndex + 3, dotIndex + 4);
            }
        } else {
            if (ss.length() > 4) {
                editable.delete(4, 5);
            }
        }

    }
}
