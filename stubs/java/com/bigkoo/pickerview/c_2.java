package com.bigkoo.pickerview;

/**
 * Stand-in for Android-PickerView's options-select listener (not served): told the chosen index of
 * each column when the picker's submit is pressed (0 for a column the picker does not have).
 */
public interface c_2 {
    void a(int options1, int options2, int options3);
}
