/*
 * Plain data holder for one catalog entry: setters fill it when the list is built, and the getters
 * give the code name, icon resource and display name. portal is stored but has no getter here.
 */
package com.pelredor.zmt.bean;

/**
 * One home catalog entry. Gson writes and reads the list of these as the cached "EnumCatalog"
 * setting; resId is the local icon.
 */
public class CatalogBean {
    private String codeName;
    private int resId;
    private String name;
    private String portal;
    /**
     * "1" means the catalog is in use.
     */
    private String status;

    public String getCodeName() {
        return codeName;
    }

    public int getResId() {
        return resId;
    }

    public String getName() {
        return name;
    }

    public boolean isUse() {
        // The constant is the receiver of equals, so a null status counts as not in use instead of
        // throwing.
        return "1".equals(status);
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPortal(String portal) {
        this.portal = portal;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
