/*
 * Holds one string, jpush, for a request body, and has no logic.
 */
package com.veldatec.creditmaster.retrofit.jlhb.entity.request;

public class JPushReq {

    /**
     * jpush : string
     */

    private String jpush;

    public String getJpush() {
        return jpush;
    }

    public void setJpush(String jpush) {
        this.jpush = jpush;
    }
}
