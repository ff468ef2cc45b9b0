package com.veldatec.creditmaster.webview.entity;

/**
 * Result of drawing a red packet, sent by an H5 page through redPacketDrawResultsFunc.
 */
public class RedPacketRes {
    /** 1 drawn, 2 already drawn, 3 none left (see nextShelfTime). */
    private int status;
    private double amount;
    /** When the next packets come, "yyyy-MM-dd HH:mm:ss"; empty when that is tomorrow. */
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
