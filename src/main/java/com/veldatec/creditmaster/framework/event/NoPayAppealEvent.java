/*
 * Immutable event carrying one int code, set once in the constructor and not checked against the
 * two constants above.
 */
package com.veldatec.creditmaster.framework.event;

/**
 * 是否全额还款事件
 */
public class NoPayAppealEvent {
    /* 全额还款开关打开 */
    public static final int SWITCH_PRIVILEGE = 501;
    /* 全额还款开关关闭 */
    public static final int SWITCH_NOPRIVILEGE = 502;

    private int code;

    public NoPayAppealEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
