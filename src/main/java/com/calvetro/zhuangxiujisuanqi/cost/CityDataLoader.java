/*
 * Fills a caller's list with region items from a bundled city asset on a new background thread.
 */
package com.calvetro.zhuangxiujisuanqi.cost;

import android.content.Context;

import com.calvetro.zhuangxiujisuanqi.bean.RegionItem;

import java.util.ArrayList;

public class CityDataLoader {

    public void loadCities(final Context context, final ArrayList<RegionItem> cityList) {
        new Thread(new CityLoadTask(this, context, cityList)).start();
    }

}
