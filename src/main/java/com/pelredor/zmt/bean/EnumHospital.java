/*
 * Three hospital levels, each pairing an int code with a display label, plus lookups in both
 * directions that return "" when nothing matches.
 */
package com.pelredor.zmt.bean;

import java.util.ArrayList;

public enum EnumHospital {


    CITY(1, "市级"),
    AREA(2, "区级"),
    COMMUNITY(3, "社区");

    private final int code;
    private final String text;

    EnumHospital(int code, String text) {
        this.text = text;
        this.code = code;
    }

    /**
     * Index 0 holds an "all" label that no constant owns, so list position i ≥ 1 matches the
     * constant whose code is i. Passing the index-0 label to getCodeByText gives "".
     */
    public static ArrayList<String> getArray() {
        ArrayList<String> list = new ArrayList<>();
        list.add("全部类型");
        list.add(CITY.getText());
        list.add(AREA.getText());
        list.add(COMMUNITY.getText());
        return list;
    }

    /**
     * Each check calls equals on the constant's text, so a null argument falls through to ""
     * rather than throwing.
     */
    public static String getCodeByText(String text) {
        if (CITY.text.equals(text)) {
            return String.valueOf(CITY.getCode());
        }  else if (AREA.text.equals(text)) {
            return String.valueOf(AREA.getCode());
        }else if (COMMUNITY.text.equals(text)) {
            return String.valueOf(COMMUNITY.getCode());
        } else {
            return "";
        }
    }

    public static String getTextByCode(int code) {
        if (CITY.code == code) {
            return CITY.getText();
        } else if (AREA.code == code) {
            return AREA.getText();
        } else if (COMMUNITY.code == code) {
            return COMMUNITY.getText();
        } else {
            return "";
        }
    }



    public final int getCode() {
        return this.code;
    }

    public final String getText() {
        return this.text;
    }


}
