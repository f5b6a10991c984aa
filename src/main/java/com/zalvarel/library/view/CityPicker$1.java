package com.zalvarel.library.view;

//选择器选择动作完成后的回调
final class CityPicker$1 implements com.bigkoo.pickerview.c_2 {

    private CityPicker cityPicker;

    CityPicker$1(CityPicker cityPicker) {
        this.cityPicker = cityPicker;
    }

    @Override
    public final void a(int options1, int options2, int options3) {
        // Only the first column index is passed on. Without a listener, a selection does nothing.
        if (cityPicker.listener != null) {
            cityPicker.listener.onSelected(options1);
        }
    }
}
