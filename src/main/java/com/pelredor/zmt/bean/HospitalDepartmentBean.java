/*
 * Department holder with an id, a name and a raw list of rooms, plus a builder of ten sample
 * departments.
 */
package com.pelredor.zmt.bean;

import java.util.ArrayList;
import java.util.List;

public class HospitalDepartmentBean {
    private String id;
    private String name;
    private List roomList;


    /**
     * Each department is named from its index, so i = 4 gives "4科", and gets the room list that
     * HospitalRoomBean.getTestList returns for that same index. The id is never set, so it stays
     * null.
     */
    public static List getTestList() {
        List list = new ArrayList();
        for (int i = 0; i < 10; i++) {
            HospitalDepartmentBean bean = new HospitalDepartmentBean();
            bean.setName(i+"科");
            bean.setRoomList(HospitalRoomBean.getTestList(i));
            list.add(bean);
        }
        return list;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List getRoomList() {
        return roomList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoomList(List roomList) {
        this.roomList = roomList;
    }
}
