package com.veldatec.creditmaster.retrofit.jlhb.entity.response.base;

/**
 * Usual envelope: code 200 means success, msg is shown to the user. Gson fills data with the type
 * the service method declares, so a raw BaseResponse holds a Map, Double, String or List.
 */
public class BaseResponse<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
