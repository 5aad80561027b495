package com.calvetro.zhuangxiujisuanqi.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Limits budget input to four digits with no point, or two digits after a point.
 */
class DecimalLimitWatcher implements TextWatcher {
    final Page3BudgetPageActivity activity;

    DecimalLimitWatcher(Page3BudgetPageActivity anActivity) {
        activity = anActivity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String mContents = s.toString();
        int mPoint = mContents.indexOf(".");
        // Only text with no point is capped at four digits; a leading point (index 0) takes the
        // decimal branch, so ".123" becomes ".12".
        if (mPoint < 0) {
            if (mContents.length() > 4) {
                // Each delete changes the Editable and runs this method again, so one character is
                // removed per pass.
                s.delete(4, 5);
            }
        } else {
            // For example, "12.345" has its point at 2, leaving three decimals. Index 5 is
            // deleted, giving "12.34".
            if (mContents.length() - mPoint - 1 > 2) {
                s.delete(mPoint + 3, mPoint + 4);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
