package com.veldatec.creditmaster.retrofit.jlhb.entity.response;

/**
 * Withdrawal config. chargeType 0 is free, 1 a rate (charge 0.01 = 1%), otherwise charge is a
 * fixed amount in yuan.
 */
public class BalanceConfigRes {

    private double mixQuota;
    private int chargeType;
    private double charge;

    public double getMixQuota() {
        return mixQuota;
    }

    public int getChargeType() {
        return chargeType;
    }

    public double getCharge() {
        return charge;
    }
}
