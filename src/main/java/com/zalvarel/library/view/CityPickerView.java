/*
 * Reads the bundled city.json asset in the constructor and flattens it into three parallel lists
 * of province, city and area names. It hands these lists to the pickerview library builder. Index
 * i of provinces matches index i of cities and areas, and city j of province i matches
 * areas[i][j]. The selection callback does nothing with the chosen indices.
 */
package com.zalvarel.library.view;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;

import com.sciov.nanshatong.R;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//城市选择器
public class CityPickerView {

    private final Context              context;
    private       JSONObject           cityJson;
    private ArrayList<String>          provinces = new ArrayList<>();
    private ArrayList<ArrayList<String>> cities  = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();

    public CityPickerView(Context context){
        this.context = context;
        AssetManager assetManager = this.context.getAssets();
        //打开城市列表JSON文件
        try {
            //打开城市列表JSON文件
            InputStream input = assetManager.open("city.json");
            byte[] buffer = new byte[input.available()];
            //读JSON文件
            input.read(buffer);
            // Decodes the whole asset buffer as UTF-8 before JSON parsing.
            String result = new String(buffer, "UTF-8");
            this.cityJson = new JSONObject(result);
            input.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        //解析数据并通过选择器显示
        parseCityJson();
        com.bigkoo.pickerview.a_2 pvNoLinkOptions = new com.bigkoo.pickerview.b_2(this.context, new SelectListener())
                .b("取消")
                .a("完成")
                .d(this.context.getResources().getColor(R.color.base_grey))
                .e(this.context.getResources().getColor(R.color.base_black))
                .c(18)
                .b(this.context.getResources().getColor(R.color.windowBackground))
                .a(Color.WHITE)
                .a(false)
                .a();

        pvNoLinkOptions.a(provinces, cities, areas);
        pvNoLinkOptions.c();
    }

    //解析城市列表JSON文件
    private void parseCityJson() {
        try {
            // Expected shape: {"citylist":[{"name":..,"city":[{"name":..,"area":[".."]}]}]}; a
            // missing key or a wrong type throws JSONException.
            JSONArray provicnes = this.cityJson.getJSONArray("citylist");
            // For one province A with a city B whose areas are C and D, the loops give provinces
            // [A], cities [[B]] and areas [[[C, D]]].
            for (int i = 0; i < provicnes.length(); i++) {

                JSONObject province = provicnes.getJSONObject(i);
                String province_name = province.getString("name");

                ArrayList<String> city_list = new ArrayList<>();
                ArrayList<ArrayList<String>> city_areas = new ArrayList<>();
                JSONArray cities = province.getJSONArray("city");
                for (int j = 0; j < cities.length(); j++) {

                    JSONObject city = cities.getJSONObject(j);
                    city_list.add(city.getString("name"));

                    ArrayList<String> area_list = new ArrayList<>();
                    JSONArray areas = city.getJSONArray("area");
                    for (int k = 0; k < areas.length(); k++) {
                        area_list.add(areas.getString(k));
                    }
                    city_areas.add(area_list);
                }

                // Added only after all of the province's cities parse, so a JSONException midway
                // drops that whole province while earlier provinces stay, keeping the three lists
                // aligned.
                this.provinces.add(province_name);
                this.cities.add(city_list);
                this.areas.add(city_areas);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Dropped after parsing, on success or failure, since only the lists are needed
        // afterwards.
        this.cityJson = null;
    }

    // 选择器选择动作完成后的回调
    private static final class SelectListener implements com.bigkoo.pickerview.c_2 {

        @Override
        public final void a(int options1, int options2, int options3) {

        }
    }
}
