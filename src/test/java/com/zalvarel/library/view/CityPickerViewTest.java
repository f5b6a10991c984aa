package com.zalvarel.library.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class CityPickerViewTest {
    @Test
    public void showsProvincesCitiesAndAreasOfCityJsonAsLinkedColumns() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        new CityPickerView(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup columns = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        columns = (ViewGroup) columns.getChildAt(1);
        NumberPicker provinces = (NumberPicker) columns.getChildAt(0);
        NumberPicker cities = (NumberPicker) columns.getChildAt(1);
        NumberPicker areas = (NumberPicker) columns.getChildAt(2);
        assertArrayEquals(new String[]{"广东省", "北京市", "上海市", "湖南省"}, provinces.getDisplayedValues());
        assertArrayEquals(new String[]{"广州市", "深圳市", "佛山市", "东莞市"}, cities.getDisplayedValues());
        assertEquals("越秀区", areas.getDisplayedValues()[0]);
        choose(provinces, 3);
        assertArrayEquals(new String[]{"长沙市", "株洲市"}, cities.getDisplayedValues());
        assertArrayEquals(new String[]{"芙蓉区", "天心区", "岳麓区", "开福区", "雨花区"}, areas.getDisplayedValues());
        choose(cities, 1);
        assertArrayEquals(new String[]{"荷塘区", "芦淞区", "石峰区", "天元区"}, areas.getDisplayedValues());
    }

    /** Turns the column to that entry, as a swipe does. */
    private static void choose(NumberPicker column, int index) {
        ReflectionHelpers.callInstanceMethod(column, "setValueInternal",
                ClassParameter.from(int.class, index), ClassParameter.from(boolean.class, true));
    }
}
