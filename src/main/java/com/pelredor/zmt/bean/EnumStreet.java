/*
 * Nine street constants with codes 1 to 9 and display labels. The lookups scan values() in
 * declaration order and return "" when nothing matches.
 */
package com.pelredor.zmt.bean;

import java.util.ArrayList;

public enum EnumStreet {


    //上级分类  1、大岗镇 2、东涌镇 3、横沥镇 4、黄阁镇 5、榄核镇 6、万顷沙镇 7、龙穴街 8、南沙街 9、珠江街
    STREET1(1, "大岗镇"),
    STREET2(2, "东涌镇"),
    STREET3(3, "横沥镇"),
    STREET4(4, "黄阁镇"),
    STREET5(5, "榄核镇"),
    STREET6(6, "万顷沙镇"),
    STREET7(7, "龙穴街"),
    STREET8(8, "南沙街"),
    STREET9(9, "珠江街");

    private final String text;
    private final int code;

    EnumStreet(int code, String text) {
        this.text = text;
        this.code = code;
    }


    /**
     * The leading "all streets" label shifts everything by one, so list index equals code: index 5
     * is the label of STREET5.
     */
    public static ArrayList<String> getArray() {
        ArrayList<String> list = new ArrayList<>();
        list.add("全部街道");
        for (EnumStreet t : EnumStreet.values()) {
            list.add(t.text);
        }
        return list;
    }

    /**
     * The comparison calls equals on the stored text, so null text returns "" without a
     * NullPointerException.
     */
    public static String getCodeByText(String text) {
        for (EnumStreet t : EnumStreet.values()) {
            if (t.text.equals(text)) {
                return String.valueOf(t.code);
            }
        }
        return "";
    }

    public static String getTextByCode(int code) {
        for (EnumStreet t : EnumStreet.values()) {
            if (t.code == code) {
                return t.text;
            }
        }
        return "";
    }

}
