/*
 * Carries one selected position as a BaseEvent; the value is given at construction and can be
 * replaced through the setter.
 */
package com.pelredor.zmt.event;

import com.zalvarel.library.event.BaseEvent;

public class HospitalLeftEvent extends BaseEvent {
    private int selcetPosition;

    public HospitalLeftEvent(int selcetPosition) {
        this.selcetPosition = selcetPosition;
    }

    public int getSelcetPosition() {
        return selcetPosition;
    }

    public void setSelcetPosition(int selcetPosition) {
        this.selcetPosition = selcetPosition;
    }
}
