package com.pelredor.zmt.bean;

import com.zalvarel.library.util.AppUtils;
import java.util.ArrayList;

public enum EnumSchool {


    HIGHT(1, "高中"),
    JUNIOR(2, "初中"),
    ELEMENTARY(3, "小学"),
    KINDERGARTEN(4, "幼儿园");

    private final int code;
    private final String text;

    EnumSchool(int code, String text) {
        this.text = text;
        this.code = code;
    }

    /**
     * Codes follow declaration order 1 to 4, so after the leading 全部类型 each text's index equals
     * its code. For example, 初中 is at index 2.
     */
    public static ArrayList<String> getArray() {
        ArrayList<String> list = new ArrayList<>();
        list.add("全部类型");
        for (EnumSchool t : EnumSchool.values()) {
            list.add(t.text);
        }
        return list;
    }

    /**
     * Returns "" when no text matches, including for 全部类型 and null.
     */
    public static String getCodeByText(String text) {
        for (EnumSchool t : EnumSchool.values()) {
            if (t.text.equals(text)) {
                return String.valueOf(t.code);
            }
        }
        return "";
    }

    public static String getTextByCode(int code) {
        for (EnumSchool t : EnumSchool.values()) {
            if (t.code == code) {
                return t.text;
            }
        }
        return "";
    }

    /**
     * Each element adds a space and then the text for the code AppUtils.parseInt gives back. The result
     * therefore starts with a space, and an unmatched code adds only the space. An empty array
     * gives "", and a null array throws NullPointerException.
     */
    public static String getTextByArray(String[] arr) {
        String result = "";
        for (String str : arr) {
            result += " " + getTextByCode(AppUtils.parseInt(str));
        }
        return result;
    }


    public final int getCode() {
        return this.code;
    }

    public final String getText() {
        return this.text;
    }


}
