/*
 * Callback that CityPicker invokes with the first-column index of a selection.
 */
package com.zalvarel.library.view;

//选择器索引监听器
public interface OnIndexSelectedListener {
    void onSelected(int index);
}
