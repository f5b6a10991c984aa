/*
 * Carries a catalog tag and an isUse flag as a BaseEvent; both are set at construction and can be
 * changed later through setters.
 */
package com.pelredor.zmt.event;

import com.zalvarel.library.event.BaseEvent;

public class CatalogClickEvents extends BaseEvent {
    private String Tag;
    private boolean isUse;
    /**
     * This form leaves isUse at its Java default of false.
     */
    public CatalogClickEvents(String tag){
        Tag = tag;
    }
    public CatalogClickEvents(String tag,boolean isUse) {
        Tag = tag;
        this.isUse = isUse;
    }
    public String getTag() {
        return Tag;
    }
    public boolean isUse() {
        return isUse;
    }
    public void setTag(String tag) {
        Tag = tag;
    }
    public void setUse(boolean use) {
        isUse = use;
    }

    /**
     * Only Tag is printed; isUse does not appear in the text.
     */
    @Override
    public String toString() {
        return "CatalogClickEvents{" +
                "Tag='" + Tag + '\'' +
                '}';
    }
}
