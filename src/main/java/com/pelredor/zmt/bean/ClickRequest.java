/*
 * Holds a single catalog code string for a request; the constructor requires one, and the setter
 * can later replace it without any check.
 */
package com.pelredor.zmt.bean;

public class ClickRequest {
    /**
     * catalogCode : 10001
     */

    private String catalogCode;

    public ClickRequest(String catalogCode) {
        this.catalogCode = catalogCode;
    }

    public String getCatalogCode() {
        return catalogCode;
    }

    public void setCatalogCode(String catalogCode) {
        this.catalogCode = catalogCode;
    }
}
