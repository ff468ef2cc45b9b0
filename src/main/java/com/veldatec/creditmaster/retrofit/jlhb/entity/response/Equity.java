/*
 * Read-only holder of one equity: an image, a name, and a corner mark with its colour string.
 */
package com.veldatec.creditmaster.retrofit.jlhb.entity.response;

/**
 * One member equity. cornerColour must be a colour Color.parseColor accepts.
 */
public class Equity {

    private String imgUrl;
    private String equityName;
    private String cornerMark;
    /**
     * Kept as a raw string; nothing checks it here, so a bad value only fails when the colour is
     * parsed.
     */
    private String cornerColour;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getEquityName() {
        return equityName;
    }

    public String getCornerMark() {
        return cornerMark;
    }

    public String getCornerColour() {
        return cornerColour;
    }
}
