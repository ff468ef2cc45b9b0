/*
 * Event carrying one int code, fixed at construction and read through getCode.
 */
package com.veldatec.creditmaster.framework.event;

public class ChangeAddressEvent {

    private int code;

    public ChangeAddressEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
