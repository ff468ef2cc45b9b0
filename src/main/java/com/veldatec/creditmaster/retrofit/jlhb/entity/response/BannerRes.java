/*
 * Read-only holder of one banner imgUrl string taken from a response.
 */
package com.veldatec.creditmaster.retrofit.jlhb.entity.response;

public class BannerRes {

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
