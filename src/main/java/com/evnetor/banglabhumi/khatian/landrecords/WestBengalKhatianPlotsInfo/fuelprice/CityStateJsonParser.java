/*
 * Turns a JSON object, whose keys are state names and whose values are arrays of city objects,
 * into the activity's flat list, with one HeaderItem per state followed by that state's CityItems.
 * It then installs a sticky-header adapter over that list. FuelPriceActivity.CityStateLoader posts
 * it to the UI thread, because it touches the activity's RecyclerView.
 */
package com.evnetor.banglabhumi.khatian.landrecords.WestBengalKhatianPlotsInfo.fuelprice;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tellh.com.stickyheaderview_rv.adapter.StickyHeaderViewAdapter;

import unnamed.CityItem;
import unnamed.HeaderDelegate;
import unnamed.CityDelegate;
import unnamed.HeaderItem;

/**
 * Holds the loader, for access to its activity, and the raw JSON text read from assets.
 */
public class CityStateJsonParser implements Runnable {
   public final FuelPriceActivity.CityStateLoader task;

   public final String json;

   public CityStateJsonParser(FuelPriceActivity.CityStateLoader task, String json) {
      this.task = task;
      this.json = json;
   }


   @Override
   public void run() {
      try {
         JSONObject root = new JSONObject(this.json);
         Iterator<String> stateNames = root.keys();

         // Each pass handles one top-level key. For example, {"West
         // Bengal":[{"cityName":"Kolkata","id":"1"}]} appends [Header "West Bengal", CityItem
         // Kolkata/1]. Items are appended to the existing list, which is not cleared first.
         while(true) {
            if (!stateNames.hasNext()) {
               // The adapter is built only after every key is consumed, so it sees the whole
               // grouped list.
               this.task.activity.recycleview_rto.setLayoutManager(new LinearLayoutManager(this.task.activity));
               this.task.activity.adapter = new StickyHeaderViewAdapter(this.task.activity.fuelPriceStateCItyNameModelArrayList).RegisterItemType(new CityDelegate(this.task.activity)).RegisterItemType(new HeaderDelegate());
               this.task.activity.recycleview_rto.setAdapter(this.task.activity.adapter);
               this.task.activity.adapter.notifyDataSetChanged();
               break;
            }

            String stateName = stateNames.next();

            // A bad state (a value that is not an array, or a city missing "cityName" or "id") is
            // only logged. Its header and any cities already added stay in the list, and the loop
            // continues.
            try {
               this.task.activity.fuelPriceStateCItyNameModelArrayList.add(new HeaderItem(stateName));
               JSONArray cities = root.getJSONArray(stateName);

               for(int i = 0; i < cities.length(); ++i) {
                  JSONObject cityJson = cities.getJSONObject(i);
                  CityItem cityItem = new CityItem();
                  cityItem.stateName = stateName;
                  cityItem.cityName = cityJson.getString("cityName");
                  cityItem.id = cityJson.getString("id");
                  this.task.activity.fuelPriceStateCItyNameModelArrayList.add(cityItem);
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      } catch (final JSONException e) {
         this.task.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
               Toast.makeText(CityStateJsonParser.this.task.activity.getApplicationContext(), "Json parsing error: " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
         });
      }
   }
}
