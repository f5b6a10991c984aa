/*
 * Shows a one-column picker over a list of strings and reports the chosen index. show hands the
 * pickerview library builder the context, colours, texts and an IndexSelectListener, then gives it
 * the items. A selection reaches the public listener field.
 */
package com.zalvarel.library.view;

import android.content.Context;
import android.graphics.Color;

import com.sciov.nanshatong.R;

import java.util.ArrayList;

//单列选项选择器
public final class CityPicker {

    /**
     * May stay null, and a selection is then ignored; only the first-column index is passed on.
     */
    public OnIndexSelectedListener listener;    //索引监听器
    private  ArrayList<String> items = new ArrayList<>();
    private final Context context;

    public CityPicker(Context context, ArrayList<String> items) {
        this.context = context;
        // Keeps the caller's list itself, not a copy, so changes the caller makes before show
        // appear in the picker.
        this.items = items;
    }

    public final void show() {
        com.bigkoo.pickerview.a_2 pvNoLinkOptions = new com.bigkoo.pickerview.b_2(this.context, new IndexSelectListener(this)).b("取消").a("完成").d(this.context.getResources().getColor(R.color.base_grey)).e(this.context.getResources().getColor(R.color.base_black)).c(18).b(this.context.getResources().getColor(R.color.windowBackground)).a(Color.WHITE).a(false).a();
        pvNoLinkOptions.a(items);
        pvNoLinkOptions.c();
    }

    //选择器选择动作完成后的回调
    private static final class IndexSelectListener implements com.bigkoo.pickerview.c_2 {

        private CityPicker cityPicker;

        IndexSelectListener(CityPicker cityPicker) {
            this.cityPicker = cityPicker;
        }

        @Override
        public final void a(int options1, int options2, int options3) {
            if (cityPicker.listener != null) {
                cityPicker.listener.onSelected(options1);
            }
        }
    }
}
