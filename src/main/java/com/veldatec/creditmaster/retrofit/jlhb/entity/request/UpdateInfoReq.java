/*
 * Holds one string, headimgurl, for a profile update request. The field is null until set.
 */
package com.veldatec.creditmaster.retrofit.jlhb.entity.request;

public class UpdateInfoReq {

    /**
     * headimgurl : string
     */

    private String headimgurl;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
