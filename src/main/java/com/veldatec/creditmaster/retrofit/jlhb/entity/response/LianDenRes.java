/*
 * Read-only holder of a single link string taken from a response.
 */
package com.veldatec.creditmaster.retrofit.jlhb.entity.response;

public class LianDenRes {

    private String link;

    public String getLink() {
        return link;
    }
}
