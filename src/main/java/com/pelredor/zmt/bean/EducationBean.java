/*
 * Read-only holder for a school. It has no setters and no constructor, so every value comes from
 * outside and is read through the getters; id and time have no getter. Being Serializable lets it
 * travel as an intent extra, and that needs every field type, the String array included, to be
 * serializable too.
 */
package com.pelredor.zmt.bean;

import java.io.Serializable;

/**
 * A school entry as the education calls return it. Like HomeCommonBean, but a school has several
 * tags and a contact. Passed to the detail screen in the intent under "data".
 */
public class EducationBean implements Serializable {
    private String id;
    private String name;
    private String image;
    private String[] tag;
    private String street;
    private String address;
    private String time;
    private String phone;
    private String message;
    /**
     * Booking method: "1" none, "2" by phone, "3" through url.
     */
    private String method;
    private String url;
    private String contact;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    /**
     * Returns the array itself, so changing an element changes this bean's tags. It stays null
     * when nothing filled it.
     */
    public String[] getTag() {
        return tag;
    }

    public String getStreet() {
        return street;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the raw code string; callers compare it with the values listed on the field.
     */
    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public String getContact() {
        return contact;
    }
}
