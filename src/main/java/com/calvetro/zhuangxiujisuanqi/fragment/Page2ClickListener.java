/*
 * Drives the expense-calculation page of Page2Fragment from button taps. Buttons page2btn1 to
 * page2btn3 show the first panel (portLayout1), and page2btn4 to page2btn6 show the second panel
 * (portLayout2). Each of these buttons fills its panel's two text views with a pair of entries
 * from RenovationData.calcItemLabels and tints the panel with its own color. Tapping one of those
 * four text views opens Page2CalculateActivity, with the label as "value" and its place in the
 * pair as "type"; page2btn7 and page2btn8 open the history and settings screens. All state (views,
 * extraText and intent) lives on the fragment, and this listener reads and overwrites it.
 */
package com.calvetro.zhuangxiujisuanqi.fragment;

import android.content.Intent;
import android.view.View;

import com.calvetro.zhuangxiujisuanqi.R;
import com.calvetro.zhuangxiujisuanqi.activity.Page2CalculateActivity;
import com.calvetro.zhuangxiujisuanqi.activity.Page2HistoryActivity;
import com.calvetro.zhuangxiujisuanqi.activity.SettingActivity;
import com.calvetro.zhuangxiujisuanqi.cost.RenovationData;

/**
 *
 * Page2Fragment 的点击事件
 */
class Page2ClickListener implements View.OnClickListener {
    final Page2Fragment page2Fragment;
    /**
     * Keeps the fragment whose views and fields every click reads and writes, so one instance can
     * serve all the buttons.
     */
    Page2ClickListener(Page2Fragment thiz) {
        this.page2Fragment = thiz;
    }

    @Override
    public void onClick(View v) {
        // Ids are compared to R.id constants. A view not listed here falls to default, and the
        // click does nothing.
        switch (v.getId()) {
            /**
             * 第一组开销计算
             */
            case R.id.page2btn1:
                // isShown is true only when the view and all its ancestors are visible. Hiding the
                // second panel first keeps the two panels from showing together.
                if (page2Fragment.portLayout2.isShown()) {

                    page2Fragment.portLayout2.setVisibility(View.GONE);

                }
                page2Fragment.portLayout1.setVisibility(View.VISIBLE);
                // Each button tints the shared panel with its own color resource, so the panel's
                // color tells which of the three buttons filled it.
                page2Fragment.portLayout1.setBackgroundColor(page2Fragment.getResources().getColor(R.color.btn1));
                // Button n of the first group writes labels 2n-2 and 2n-1. For example, page2btn2
                // below writes labels 2 and 3, and page2btn3 writes labels 4 and 5.
                page2Fragment.portText1.setText(RenovationData.calcItemLabels[0]);
                page2Fragment.portText2.setText(RenovationData.calcItemLabels[1]);

                // Returns the scroll view to its origin, whereas the second group scrolls to (720,
                // 1280).
                page2Fragment.scrollView.scrollTo(0, 0);
                break;
            case R.id.page2btn2:
                if (page2Fragment.portLayout2.isShown()) {

                    page2Fragment.portLayout2.setVisibility(View.GONE);

                }
                page2Fragment.portLayout1.setVisibility(View.VISIBLE);
                page2Fragment.portLayout1.setBackgroundColor(page2Fragment.getResources().getColor(R.color.btn2));
                page2Fragment.portText1.setText(RenovationData.calcItemLabels[2]);
                page2Fragment.portText2.setText(RenovationData.calcItemLabels[3]);

                page2Fragment.scrollView.scrollTo(0, 0);
                break;
            case R.id.page2btn3:
                if (page2Fragment.portLayout2.isShown()) {

                    page2Fragment.portLayout2.setVisibility(View.GONE);

                }
                page2Fragment.portLayout1.setVisibility(View.VISIBLE);
                page2Fragment.portLayout1.setBackgroundColor(page2Fragment.getResources().getColor(R.color.btn3));
                page2Fragment.portText1.setText(RenovationData.calcItemLabels[4]);
                page2Fragment.portText2.setText(RenovationData.calcItemLabels[5]);

                page2Fragment.scrollView.scrollTo(0, 0);
                break;

            case R.id.aporttext1:

                // The label text is kept in the fragment's extraText field and sent as the "value"
                // extra, so the calculating screen receives whatever label the panel currently
                // shows.
                page2Fragment.extraText = page2Fragment.portText1.getText().toString();

                page2Fragment.intent = null;
                // A fresh Intent replaces the fragment's previous one on every tap, so extras from
                // an earlier click never carry over.
                page2Fragment.intent = new Intent(page2Fragment.getActivity(), Page2CalculateActivity.class);

                page2Fragment.intent.putExtra("value", page2Fragment.extraText);
                // type marks the position in the pair: 1 for the first text view of a panel
                // (aporttext1, aporttext3) and 2 for the second (aporttext2, aporttext4).
                page2Fragment.intent.putExtra("type", 1);

                page2Fragment.getActivity().startActivity(page2Fragment.intent);
                break;

            case R.id.aporttext2:

                page2Fragment.extraText = page2Fragment.portText2.getText().toString();

                page2Fragment.intent = null;
                page2Fragment.intent = new Intent(page2Fragment.getActivity(), Page2CalculateActivity.class);

                page2Fragment.intent.putExtra("value", page2Fragment.extraText);
                page2Fragment.intent.putExtra("type", 2);

                page2Fragment.getActivity().startActivity(page2Fragment.intent);
                break;

            /**
             * 第二组开销计算
             */
            case R.id.page2btn4:

                // Mirrors the first group: the first panel is hidden and the second is shown, so
                // the two panels do not show together.
                if (page2Fragment.portLayout1.isShown()) {

                    page2Fragment.portLayout1.setVisibility(View.GONE);

                }
                page2Fragment.portLayout2.setVisibility(View.VISIBLE);
                page2Fragment.portLayout2.setBackgroundColor(page2Fragment.getResources().getColor(R.color.btn4));
                // Labels 6 to 11 belong to this group: page2btn4 writes 6 and 7, page2btn5 writes
                // 8 and 9, and page2btn6 writes 10 and 11.
                page2Fragment.portText3.setText(RenovationData.calcItemLabels[6]);
                page2Fragment.portText4.setText(RenovationData.calcItemLabels[7]);

                // Scrolls the page to offset x 720, y 1280 in pixels, away from the origin used by
                // the first group.
                page2Fragment.scrollView.scrollTo(720, 1280);
                break;

            case R.id.page2btn5:
                if (page2Fragment.portLayout1.isShown()) {

                    page2Fragment.portLayout1.setVisibility(View.GONE);

                }
                page2Fragment.portLayout2.setVisibility(View.VISIBLE);
                page2Fragment.portLayout2.setBackgroundColor(page2Fragment.getResources().getColor(R.color.btn5));
                page2Fragment.portText3.setText(RenovationData.calcItemLabels[8]);
                page2Fragment.portText4.setText(RenovationData.calcItemLabels[9]);

                page2Fragment.scrollView.scrollTo(720, 1280);
                break;

            case R.id.page2btn6:
                if (page2Fragment.portLayout1.isShown()) {

                    page2Fragment.portLayout1.setVisibility(View.GONE);

                }
                page2Fragment.portLayout2.setVisibility(View.VISIBLE);
                page2Fragment.portLayout2.setBackgroundColor(page2Fragment.getResources().getColor(R.color.btn6));
                page2Fragment.portText3.setText(RenovationData.calcItemLabels[10]);
                page2Fragment.portText4.setText(RenovationData.calcItemLabels[11]);

                page2Fragment.scrollView.scrollTo(720, 1280);
                break;

            case R.id.aporttext3:
                page2Fragment.extraText = page2Fragment.portText3.getText().toString();

                page2Fragment.intent = null;
                page2Fragment.intent = new Intent(page2Fragment.getActivity(), Page2CalculateActivity.class);

                page2Fragment.intent.putExtra("value", page2Fragment.extraText);
                page2Fragment.intent.putExtra("type", 1);

                page2Fragment.getActivity().startActivity(page2Fragment.intent);
                break;

            case R.id.aporttext4:

                page2Fragment.extraText = page2Fragment.portText4.getText().toString();

                page2Fragment.intent = null;
                page2Fragment.intent = new Intent(page2Fragment.getActivity(), Page2CalculateActivity.class);

                page2Fragment.intent.putExtra("value", page2Fragment.extraText);
                page2Fragment.intent.putExtra("type", 2);

                page2Fragment.getActivity().startActivity(page2Fragment.intent);
                break;

            /**
             *历史记录、设置
             */
            case R.id.page2btn7:
                page2Fragment.intent = null;
                // History and settings open with no extras; only the calculate launches carry
                // "value" and "type".
                page2Fragment.intent = new Intent(page2Fragment.getActivity(), Page2HistoryActivity.class);
                page2Fragment.getActivity().startActivity(page2Fragment.intent);
                break;

            case R.id.page2btn8:
                page2Fragment.intent = null;
                page2Fragment.intent = new Intent(page2Fragment.getActivity(), SettingActivity.class);
                page2Fragment.getActivity().startActivity(page2Fragment.intent);
                break;

            default:
                break;
        }
    }
}
