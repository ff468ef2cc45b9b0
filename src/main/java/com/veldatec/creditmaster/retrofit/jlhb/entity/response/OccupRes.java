/*
 * Read-only holder of the saved occupation step: record id, occupation name and phone, a date, an
 * address with its detail line, and the pay day.
 */
package com.veldatec.creditmaster.retrofit.jlhb.entity.response;

/**
 * Saved occupation info of api/material/occup. payDay is the day of the month.
 */
public class OccupRes {

    private int id;
    private String occupName;
    private String occupPhone;
    /**
     * Left as the answer's string; it is not parsed into a date.
     */
    private String date;
    private String occupAddress;
    private String addressDetail;
    /**
     * A day of the month, so 1 to 31 when set; it reads 0 when the answer leaves it out.
     */
    private int payDay;

    public int getId() {
        return id;
    }

    public String getOccupName() {
        return occupName;
    }

    public String getOccupPhone() {
        return occupPhone;
    }

    public String getDate() {
        return date;
    }

    public String getOccupAddress() {
        return occupAddress;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public int getPayDay() {
        return payDay;
    }
}
