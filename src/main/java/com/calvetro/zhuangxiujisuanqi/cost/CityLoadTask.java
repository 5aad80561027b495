/*
 * Runnable that parses the bundled ProvincesAndCities.plist asset and appends one RegionItem per
 * city to the list handed over by CityDataLoader. The plist root is an array of province dicts,
 * each with a State name and a Cities array of dicts holding city, city_id and parentid. Items are
 * added from the worker thread as each is built, so the list keeps growing while run is still
 * going.
 */
package com.calvetro.zhuangxiujisuanqi.cost;

import android.content.Context;

import com.calvetro.zhuangxiujisuanqi.bean.RegionItem;
import com.longevitysoft.android.xml.plist.PListXMLHandler;
import com.longevitysoft.android.xml.plist.PListXMLParser;
import com.longevitysoft.android.xml.plist.domain.Array;
import com.longevitysoft.android.xml.plist.domain.Dict;

import java.io.IOException;
import java.util.ArrayList;

class CityLoadTask
  implements Runnable
{
  final CityDataLoader cityDataLoader;
  private final Context context;
  private final ArrayList cities;

  CityLoadTask(CityDataLoader cityDataLoader, Context context, ArrayList cityList)
  {
    this.cityDataLoader = cityDataLoader;
    this.context = context;
    this.cities = cityList;
  }

  @Override
  public void run()
  {
    PListXMLParser localPListParser = new PListXMLParser();
    localPListParser.setHandler(new PListXMLHandler());
    try {
      // Parse errors are only printed; the loop below still reads whatever the handler holds.
      localPListParser.parse(this.context.getAssets().open("ProvincesAndCities.plist"));
    }catch(IllegalStateException e){
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    Array localArray = (Array) ((PListXMLHandler)localPListParser.getHandler()).getPlist().getRootElement();
    for(int i=0;i<localArray.size();i++){
      Dict provinceDict = (Dict) localArray.get(i);
      // The province's State value becomes the province name of each of its cities.
      String state = provinceDict.getConfiguration("State").getValue();
      Array cities=provinceDict.getConfigurationArray("Cities");
      for(int j=0;j<cities.size();j++){
        // a separate item per city
        RegionItem regionItem = new RegionItem();
        regionItem.setProvinceName(state);
        Dict cityDict=(Dict)cities.get(j);
        regionItem.setCityName(cityDict.getConfiguration("city").getValue());
        regionItem.setCityCode(cityDict.getConfiguration("city_id").getValue());
        // The province code comes from each city's parentid, not from the province dict.
        regionItem.setProvinceCode(cityDict.getConfiguration("parentid").getValue());
        this.cities.add(regionItem);
      }
    }
  }
}
