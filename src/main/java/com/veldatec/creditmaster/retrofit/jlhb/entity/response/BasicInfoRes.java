/*
 * Read-only holder of the saved basic step: education, marriage and living codes, an address with
 * its detail line, and two contacts, each a name, a phone and an int type.
 */
package com.veldatec.creditmaster.retrofit.jlhb.entity.response;

/**
 * Saved basic info of api/material/basic. The int codes are the ones saveBasic sends.
 */
public class BasicInfoRes {

    /**
     * Fields have no setters, so their values come only from deserialization; an int absent from
     * the answer reads 0.
     */
    private int id;
    private int educate;
    private int marriage;
    private int liveType;
    private String address;
    private String addressDetail;
    private String linkName;
    private String linkPhone;
    private int linkType;
    /**
     * The second contact repeats the first one's three fields; they read null or 0 when the answer
     * leaves them out.
     */
    private String linkName2;
    private String linkPhone2;
    private int linkType2;

    public int getId() {
        return id;
    }

    public int getEducate() {
        return educate;
    }

    public int getMarriage() {
        return marriage;
    }

    public int getLiveType() {
        return liveType;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getLinkName() {
        return linkName;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getLinkName2() {
        return linkName2;
    }

    public String getLinkPhone2() {
        return linkPhone2;
    }

    public int getLinkType2() {
        return linkType2;
    }
}
