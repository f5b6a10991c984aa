/*
 * Event carrying one status code that is set once in the constructor and only read afterwards;
 * nothing checks its range.
 */
package com.pelredor.zmt.event;

import com.zalvarel.library.event.BaseEvent;

/**
 * Result of a network check, posted by LoginManager and CaptivePortalChecker: 1 online, 2 an
 * unexpected probe answer, 3 authentication failed, 4 not the portal network or the probe failed,
 * 5 the portal redirect request failed.
 */
public class ConnectStatus extends BaseEvent {
    private int type;

    public ConnectStatus(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
