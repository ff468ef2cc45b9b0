/*
 * Read-only response envelope whose payload sits under order instead of data, plus a boolean read
 * from the JSON key "switch". applyStatus uses it with OrderRes.
 */
package com.veldatec.creditmaster.retrofit.jlhb.entity.response.base;

import com.google.gson.annotations.SerializedName;

public class BaseResponse4<T> {

    private String msg;
    /**
     * Gson maps the JSON key "switch" to this field, because switch is a Java keyword and cannot
     * be a field name.
     */
    @SerializedName("switch")
    private boolean switchX;
    private T order;
    private int code;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public T getOrder() {
        return order;
    }

    public boolean isSwitchX() {
        return switchX;
    }
}
