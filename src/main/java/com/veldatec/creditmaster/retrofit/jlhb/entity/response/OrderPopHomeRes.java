package com.veldatec.creditmaster.retrofit.jlhb.entity.response;

/**
 * Home order popup. popState true shows it for complaint refundId; status is its state
 * (1 rejected, 3 accepted).
 */
public class OrderPopHomeRes {

    private boolean popState;
    private int refundId;
    private double status;

    public boolean isPopState() {
        return popState;
    }

    public int getRefundId() {
        return refundId;
    }

    public double getStatus() {
        return status;
    }
}
