/*
 * Holds a doctor's name and description, plus a static builder of ten sample entries.
 */
package com.pelredor.zmt.bean;

import java.util.ArrayList;
import java.util.List;

public class DoctorBean {
    private String name;
    private String common;

    /**
     * Returns a raw List of ten new beans. The index i runs from 0 to 9 and goes into each name,
     * so entry 3 gets a name holding "3", while all ten share one description text.
     */
    public static List getTestList() {
        List list = new ArrayList();
        for (int i = 0; i < 10; i++) {
            DoctorBean bean = new DoctorBean();
            bean.setName("陈明"+i+"号");
            bean.setCommon("擅长多脏器功能不全、休克、急性呼吸窘迫综合征、心肺脑复苏、重血流动力学监测等病症的救治和技术应用。");
            list.add(bean);
        }
        return list;
    }

    public String getCommon() {
        return common;
    }

    public String getName() {
        return name;
    }

    public void setCommon(String common) {
        this.common = common;
    }

    public void setName(String name) {
        this.name = name;
    }
}
