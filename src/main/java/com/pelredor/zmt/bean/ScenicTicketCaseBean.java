/*
 * Ticket-option holder with price, title and sales text as Strings, plus a builder of four sample
 * options.
 */
package com.pelredor.zmt.bean;

import java.util.ArrayList;
import java.util.List;

public class ScenicTicketCaseBean {
    private String money;
    private String title;
    private String sale;

    public static List getTestList() {
        List list = new ArrayList();
        for (int i = 0; i < 4; i++) {
            ScenicTicketCaseBean bean = new ScenicTicketCaseBean();
            // i % 3 cycles through the three titles, so i = 0 and i = 3 share the first one while
            // i = 1 and i = 2 get the second and third.
            if (i % 3 == 0) {
                bean.setTitle("百万葵园成人票（提前预定享优惠）");
            } else if (i % 3 == 1) {
                bean.setTitle("百万葵园生日票（当天预定享优惠）");
            } else {
                bean.setTitle("百万葵园情侣票1男1女（提前一天预定）");
            }
            bean.setSale("998份");
            // This is string concatenation, not addition: i = 2 gives "1302", so the four prices
            // are "1300" to "1303".
            bean.setMoney("130"+i);

            list.add(bean);
        }
        return list;
    }

    public String getMoney() {
        return money;
    }

    public String getSale() {
        return sale;
    }

    public String getTitle() {
        return title;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setSale(String sale) {
        this.sale = sale;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
