/*
 * Builds placeholder room lists for a department; each bean carries only a name.
 */
package com.pelredor.zmt.bean;

import java.util.ArrayList;
import java.util.List;

public class HospitalRoomBean {
    private String name;

    /**
     * Five rooms of the department with the given index, named from that index and the room
     * number, for example 3科1室 to 3科5室.
     */
    public static List getTestList(int department) {
        List list = new ArrayList();
        // i runs from 1 to 5, so the list always has exactly five entries, even for a zero or
        // negative department.
        for (int i = 1; i <= 5; i++) {
            HospitalRoomBean bean = new HospitalRoomBean();
            bean.setName(department + "科" + i + "室");
            list.add(bean);
        }
        return list;
    }

    public void setName(String name) {
        this.name = name;
    }
}
