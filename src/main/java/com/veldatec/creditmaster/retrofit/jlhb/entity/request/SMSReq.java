/*
 * Request bean with two strings, Tel and V. Both stay null until set and are stored without
 * checks.
 */
package com.veldatec.creditmaster.retrofit.jlhb.entity.request;

public class SMSReq {

    /**
     * V : 12a34b5c
     */

    private String Tel;
    private String V;

    public String getTel() {
        return Tel;
    }

    public void setTel(String Tel) {
        this.Tel = Tel;
    }

    public String getV() {
        return V;
    }

    public void setV(String V) {
        this.V = V;
    }
}
