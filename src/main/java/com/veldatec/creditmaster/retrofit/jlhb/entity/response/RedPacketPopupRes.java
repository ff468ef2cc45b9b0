package com.veldatec.creditmaster.retrofit.jlhb.entity.response;

/**
 * Home red packet notice. show 0 means none; period is in days.
 */
public class RedPacketPopupRes {

    private int show;
    private int period;
    private double amount;

    public int getShow() {
        return show;
    }

    public int getPeriod() {
        return period;
    }

    public double getAmount() {
        return amount;
    }
}
