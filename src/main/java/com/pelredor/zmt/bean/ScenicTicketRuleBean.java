/*
 * Holds a rule title with its tip text, plus a builder of four sample rules.
 */
package com.pelredor.zmt.bean;

import java.util.ArrayList;
import java.util.List;

public class ScenicTicketRuleBean {
    private String title;
    private String tip;

    /**
     * Returns a raw List, so callers must cast each element to ScenicTicketRuleBean.
     */
    public static List getTestList() {
        List list = new ArrayList();
        for (int i = 0; i < 4; i++) {
            ScenicTicketRuleBean bean = new ScenicTicketRuleBean();
            // Since i only runs from 0 to 3, i % 4 equals i, so each branch runs exactly once and
            // the four titles appear in branch order. Every tip gets the same string.
            if (i % 4 == 0) {
                bean.setTitle("提前预定时间");
                bean.setTip("xxxxxxxxxxxxxxxxxxxx");
            } else if (i % 4 == 1) {
                bean.setTitle("费用包含");
                bean.setTip("xxxxxxxxxxxxxxxxxxxx");
            } else if (i % 4 == 2) {
                bean.setTitle("使用方法");
                bean.setTip("xxxxxxxxxxxxxxxxxxxx");
            } else {
                bean.setTitle("退改规则");
                bean.setTip("xxxxxxxxxxxxxxxxxxxx");
            }
            list.add(bean);
        }
        return list;
    }

    public String getTip() {
        return tip;
    }

    public String getTitle() {
        return title;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
