package com.veldatec.creditmaster.retrofit.jlhb.entity.response;

/**
 * Red packet record. status 1 usable, 2 used, other values expired; validityPeriod is in days.
 */
public class RedPacketListRes {

    private int status;
    private double amount;
    private String validityStart;
    private int validityPeriod;
    private String validityEnd;

    public int getStatus() {
        return status;
    }

    public double getAmount() {
        return amount;
    }

    public String getValidityStart() {
        return validityStart;
    }

    public int getValidityPeriod() {
        return validityPeriod;
    }

    public String getValidityEnd() {
        return validityEnd;
    }
}
