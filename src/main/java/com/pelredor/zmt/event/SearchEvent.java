/*
 * Event whose key is fixed at construction; nothing checks it for null or empty.
 */
package com.pelredor.zmt.event;

import com.zalvarel.library.event.BaseEvent;

/**
 * The search key SearchActivity posts to the list screen that opened it.
 */
public class SearchEvent extends BaseEvent {
    private String key;

    public SearchEvent(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
