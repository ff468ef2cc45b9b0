/*
 * Generic response envelope that holds a message, a display flag, a numeric status code and a
 * typed payload in data. The response converter fills the fields, and data has a getter but no
 * setter.
 */
package com.veldatec.creditmaster.retrofit.jlhb.entity.response.base;

public class BaseResponse2<T> {

    private String msg;
    private boolean showState;
    private int code;
    private T data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isShowState() {
        return showState;
    }

    public void setShowState(boolean showState) {
        this.showState = showState;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

}
