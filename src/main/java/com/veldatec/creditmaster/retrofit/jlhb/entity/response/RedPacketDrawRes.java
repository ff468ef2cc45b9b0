package com.veldatec.creditmaster.retrofit.jlhb.entity.response;

/**
 * Draw result. status 1 drawn now, 2 drawn before, 3 missed (nextShelfTime is the next round, empty
 * for tomorrow), 0 nothing.
 */
public class RedPacketDrawRes {

    private int status;
    private double amount;
    private String nextShelfTime;

    public int getStatus() {
        return status;
    }

    public double getAmount() {
        return amount;
    }

    public String getNextShelfTime() {
        return nextShelfTime;
    }
}
