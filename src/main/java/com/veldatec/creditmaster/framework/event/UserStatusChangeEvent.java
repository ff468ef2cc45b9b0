package com.veldatec.creditmaster.framework.event;

/**
 * codes: -1 login expired (data = message), 1 logged in, 2 logged out, 3 avatar changed,
 * 5 customer-service login failed.
 */
public class UserStatusChangeEvent {

    private int code;
    private String data;

    public UserStatusChangeEvent(int code) {
        this.code = code;
    }

    public UserStatusChangeEvent(int code, String data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
