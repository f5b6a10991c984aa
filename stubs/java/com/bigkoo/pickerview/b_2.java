package com.bigkoo.pickerview;

import android.content.Context;

/**
 * Stand-in for Android-PickerView's OptionsPickerView builder (not served): takes the listener, the
 * texts, colours and size the callers set, and builds the picker dialog (a_2).
 */
public class b_2 {
    final Context context;
    final c_2 listener;
    String cancelText;
    String submitText;
    int cancelColor;
    int submitColor;
    int textSize;
    int titleBarColor;
    int backgroundColor;
    boolean cancelOnTouchOutside;

    public b_2(Context context, c_2 listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Cancel button text. */
    public b_2 b(String text) {
        cancelText = text;
        return this;
    }

    /** Submit button text. */
    public b_2 a(String text) {
        submitText = text;
        return this;
    }

    /** Cancel button text colour. */
    public b_2 d(int color) {
        cancelColor = color;
        return this;
    }

    /** Submit button text colour. */
    public b_2 e(int color) {
        submitColor = color;
        return this;
    }

    /** Text size of the buttons, in sp. */
    public b_2 c(int size) {
        textSize = size;
        return this;
    }

    /** Title bar colour. */
    public b_2 b(int color) {
        titleBarColor = color;
        return this;
    }

    /** Background colour of the columns. */
    public b_2 a(int color) {
        backgroundColor = color;
        return this;
    }

    /** Whether a touch outside the dialog cancels it. */
    public b_2 a(boolean cancelable) {
        cancelOnTouchOutside = cancelable;
        return this;
    }

    public a_2 a() {
        return new a_2(this);
    }
}
