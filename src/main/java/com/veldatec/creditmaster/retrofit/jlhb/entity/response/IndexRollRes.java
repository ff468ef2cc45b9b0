package com.veldatec.creditmaster.retrofit.jlhb.entity.response;

/**
 * Marquee line: who got a loan and how much. Both must be non-null, the home marquee measures
 * their lengths.
 */
public class IndexRollRes {

    private String name;
    private String price;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
