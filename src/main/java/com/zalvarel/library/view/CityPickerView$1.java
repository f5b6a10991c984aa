package com.zalvarel.library.view;

// 选择器选择动作完成后的回调
final class CityPickerView$1 implements com.bigkoo.pickerview.c_2 {

    private CityPickerView view;

    CityPickerView$1(CityPickerView view) {
        this.view = view;
    }

    /**
     * The selected indices are ignored, so confirming a choice has no effect here.
     */
    @Override
    public final void a(int options1, int options2, int options3) {

    }
}
