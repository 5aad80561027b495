/*
 * Reacts to selections in Page3Fragment's four spinners. Picking a province in spinner1 builds an
 * adapter from the matching RenovationData.regionCities list and sets it on spinner2. Spinner2
 * then supplies the city name, while spinner3 and spinner4 supply style and level as positions.
 * Each spinner raises its own flag on the fragment, and the submit button becomes clickable once
 * all four flags are true. onNothingSelected hides that spinner and makes the button unclickable
 * again. All results go into fields of the fragment rather than being returned.
 */
package com.calvetro.zhuangxiujisuanqi.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calvetro.zhuangxiujisuanqi.cost.RenovationData;

/**
 *
 * Page3Fragment 下拉框的选择事件
 */
class Page3SpinnerListener implements AdapterView.OnItemSelectedListener {
    /**
     * Holds the fragment whose spinners, flags and selection fields this listener fills in.
     */
    final Page3Fragment page3Fragment;
    Page3SpinnerListener(Page3Fragment thiz) {
        this.page3Fragment = thiz;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        // The selected row is cast to TextView. setTextSize(18) means 18 scaled pixels and applies
        // only to that row view.
        TextView tv = (TextView) v;
        tv.setTextSize(18);
        // 城市联动
        if (parent.equals(page3Fragment.spinner1)) {
            // The province position picks the city list directly, so position 5 uses
            // regionCities[5]. A position past 29 hits default and leaves spinner3Adapter as it
            // was.
            switch (position) {
                case 0:
                    // Only position 0 uses simple_spinner_item for the closed view; positions 1 to
                    // 29 use simple_dropdown_item_1line.
                    page3Fragment.spinner3Adapter = new ArrayAdapter<String>(page3Fragment.getActivity(),
                            android.R.layout.simple_spinner_item, RenovationData.regionCities[0]);
                    break;
                case 1:
                    page3Fragment.spinner3Adapter = new ArrayAdapter<String>(page3Fragment.getActivity(),
                            android.R.layout.simple_dropdown_item_1line, RenovationData.regionCities[1]);
                    break;
                case 2:
                    page3Fragment.spinner3Adapter = new ArrayAdapter<String>(page3Fragment.getActivity(),
                            android.R.layout.simple_dropdown_item_1line, RenovationData.regionCities[2]);
                    break;
                case 3:
                    page3Fragment.spinner3Adapter = new ArrayAdapter<String>(page3Fragment.getActivity(),
                            android.R.layout.simple_dropdown_item_1line, RenovationData.regionCities[3]);
                    break;
                case 4:
                    page3Fragment.spinner3Adapter = new ArrayAdapter<String>(page3Fragment.getActivity(),
                            android.R.layout.simple_dropdown_item_1line, RenovationData.regionCities[4]);
                    break;
                case 5:
                    page3Fragment.spinner3Adapter = new ArrayAdapter<String>(page3Fragment.getActivity(),
                            android.R.layout.simple_dropdown_item_1line, RenovationData.regionCities[5]);
                    break;
                case 6:
                    page3Fragment.spinner3Adapter = new ArrayAdapter<String>(page3Fragment.getActivity(),
                            android.R.layout.simple_dropdown_item_1line, RenovationData.regionCities[6]);
                    break;
                case 7:
                    page3Fragment.spinner3Adapter = new ArrayAdapter<String>(page3Fragment.getActivity(),
                            android.R.layout.simple_dropdown_item_1line, RenovationData.regionCities[7]);
                    break;
                case 8:
                    page3Fragment.spinner3Adapter = new ArrayAdapter<String>(page3Fragment.getActivity(),
                            android.R.layout.simple_dropdown_item_1line, RenovationData.regionCities[8]);
                    break;
                case 9:
                    page3Fragment.spinner3Adapter = new ArrayAdapter<String>(page3Fragment.getActivity(),
                            android.R.layout.simple_dropdown_item_1line, RenovationData.regionCities[9]);
                    break;
                case 10:
                    page3Fragment.spinner3Adapter = new ArrayAdapter<String>(page3Fragment.getActivity(),
                            android.R.layout.simple_dropdown_item_1line, RenovationData.regionCities[10]);
                    break;
                case 11:
                    page3Fragment.spinner3Adapter = new ArrayAdapter<String>(page3Fragment.getActivity(),
                            android.R.layout.simple_dropdown_item_1line, RenovationData.regionCities[11]);
                    break;
                case 12:
                    page3Fragment.spinner3Adapter = new ArrayAdapter<String>(page3Fragment.getActivity(),
                            android.R.layout.simple_dropdown_item_1line, RenovationData.regionCities[12]);
                    break;
                case 13:
                    page3Fragment.spinner3Adapter = new ArrayAdapter<String>(page3Fragment.getActivity(),
                            android.R.layout.simple_dropdown_item_1line, RenovationData.regionCities[13]);
                    break;
                case 14:
                    page3Fragment.spinner3Adapter = new ArrayAdapter<String>(page3Fragment.getActivity(),
                            android.R.layout.simple_dropdown_item_1line, RenovationData.regionCities[14]);
                    break;
                case 15:
                    page3Fragment.spinner3Adapter = new ArrayAdapter<String>(page3Fragment.getActivity(),
                            android.R.layout.simple_dropdown_item_1line, RenovationData.regionCities[15]);
                    break;
                case 16:
                    page3Fragment.spinner3Adapter = new ArrayAdapter<String>(page3Fragment.getActivity(),
                            android.R.layout.simple_dropdown_item_1line, RenovationData.regionCities[16]);
                    break;
                case 17:
                    page3Fragment.spinner3Adapter = new ArrayAdapter<String>(page3Fragment.getActivity(),
                            android.R.layout.simple_dropdown_item_1line, RenovationData.regionCities[17]);
                    break;
                case 18:
                    page3Fragment.spinner3Adapter = new ArrayAdapter<String>(page3Fragment.getActivity(),
                            android.R.layout.simple_dropdown_item_1line, RenovationData.regionCities[18]);
                    break;
                case 19:
                    page3Fragment.spinner3Adapter = new ArrayAdapter<String>(page3Fragment.getActivity(),
                            android.R.layout.simple_dropdown_item_1line, RenovationData.regionCities[19]);
                    break;
                case 20:
                    page3Fragment.spinner3Adapter = new ArrayAdapter<String>(page3Fragment.getActivity(),
                            android.R.layout.simple_dropdown_item_1line, RenovationData.regionCities[20]);
                    break;
                case 21:
                    page3Fragment.spinner3Adapter = new ArrayAdapter<String>(page3Fragment.getActivity(),
                            android.R.layout.simple_dropdown_item_1line, RenovationData.regionCities[21]);
                    break;
                case 22:
                    page3Fragment.spinner3Adapter = new ArrayAdapter<String>(page3Fragment.getActivity(),
                            android.R.layout.simple_dropdown_item_1line, RenovationData.regionCities[22]);
                    break;
                case 23:
                    page3Fragment.spinner3Adapter = new ArrayAdapter<String>(page3Fragment.getActivity(),
                            android.R.layout.simple_dropdown_item_1line, RenovationData.regionCities[23]);
                    break;
                case 24:
                    page3Fragment.spinner3Adapter = new ArrayAdapter<String>(page3Fragment.getActivity(),
                            android.R.layout.simple_dropdown_item_1line, RenovationData.regionCities[24]);
                    break;
                case 25:
                    page3Fragment.spinner3Adapter = new ArrayAdapter<String>(page3Fragment.getActivity(),
                            android.R.layout.simple_dropdown_item_1line, RenovationData.regionCities[25]);
                    break;
                case 26:
                    page3Fragment.spinner3Adapter = new ArrayAdapter<String>(page3Fragment.getActivity(),
                            android.R.layout.simple_dropdown_item_1line, RenovationData.regionCities[26]);
                    break;
                case 27:
                    page3Fragment.spinner3Adapter = new ArrayAdapter<String>(page3Fragment.getActivity(),
                            android.R.layout.simple_dropdown_item_1line, RenovationData.regionCities[27]);
                    break;
                case 28:
                    page3Fragment.spinner3Adapter = new ArrayAdapter<String>(page3Fragment.getActivity(),
                            android.R.layout.simple_dropdown_item_1line, RenovationData.regionCities[28]);
                    break;
                case 29:
                    page3Fragment.spinner3Adapter = new ArrayAdapter<String>(page3Fragment.getActivity(),
                            android.R.layout.simple_dropdown_item_1line, RenovationData.regionCities[29]);
                    break;

                default:
                    break;
            }
            // The flag is raised even when the position fell through to default, so it only
            // records that spinner1 reported an item.
            page3Fragment.provinceSelected = true;
            // Sets the layout of rows in the open drop-down list, separate from the closed-view
            // layout given to the constructor.
            page3Fragment.spinner3Adapter
                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // The adapter named spinner3Adapter goes on spinner2, not spinner3. A new adapter
            // resets spinner2's selection, so selectedCityName is set again when spinner2 reports
            // its new item.
            page3Fragment.spinner2.setAdapter(page3Fragment.spinner3Adapter);
            // The province name is the text of the chosen row, not a value looked up by position.
            page3Fragment.selectedProvinceName = tv.getText().toString();
        }
        // These checks are separate ifs, not else-ifs, so after the province branch the same event
        // is still tested against spinner2, spinner3 and spinner4.
        if (parent.equals(page3Fragment.spinner2)) {

            // The city flag stays true after a later province change, even while the city list is
            // being replaced.
            page3Fragment.citySelected = true;
            // Holds the displayed text, like selectedProvinceName.
            page3Fragment.selectedCityName = tv.getText().toString();
        }

        if (parent.equals(page3Fragment.spinner3)) {
            page3Fragment.styleSelected = true;
            // Style and level are kept as positions, unlike province and city, which are kept as
            // text.
            page3Fragment.styleIndex = position;

        }
        if (parent.equals(page3Fragment.spinner4)) {
            page3Fragment.levelSelected = true;
            // levelIndex, like styleIndex, is the raw adapter position, 0 for the first item.
            page3Fragment.levelIndex = position;

        }


        // Shows the spinner again in case onNothingSelected hid it earlier.
        parent.setVisibility(View.VISIBLE);

        // 验证
        if (page3Fragment.provinceSelected && page3Fragment.citySelected && page3Fragment.styleSelected &&
                page3Fragment.levelSelected) {

            page3Fragment.submitButton.setClickable(true);
        }
    }

    /**
     * Called when a spinner's selection becomes empty, for example when its adapter holds no
     * items.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

        // Hides the spinner that lost its selection. The four flags are left true, so the next
        // item any spinner reports makes the button clickable again.
        adapterView.setVisibility(View.GONE);
        page3Fragment.submitButton.setClickable(false);

    }
}
