/*
 * Read-only holder for a hospital or tourist place. It has no setters or constructor, so all
 * values come from outside and are read through the getters. It is Serializable so it fits in an
 * intent extra, and its tag is a single string rather than an array.
 */
package com.pelredor.zmt.bean;

import java.io.Serializable;

/**
 * A hospital or tourist entry as the list and detail calls return it. Passed to the detail
 * screens in the intent under "data".
 */
public class HomeCommonBean implements Serializable {
    private String id;
    private String name;
    private String image;
    private String tag;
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

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getTag() {
        return tag;
    }

    public String getStreet() {
        return street;
    }

    public String getAddress() {
        return address;
    }

    public String getTime() {
        return time;
    }

    public String getPhone() {
        return phone;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the raw code unchecked, so null or a value outside 1 to 3 passes through unchanged.
     */
    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }
}
