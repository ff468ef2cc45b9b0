/*
 * Holds realMoney as a primitive double, such as 215.5, which reads 0.0 when it is never set.
 */
package com.veldatec.creditmaster.retrofit.jlhb.entity.response;

public class BalSmsRes {

    /**
     * realMoney : 215.5
     */

    private double realMoney;

    public double getRealMoney() {
        return realMoney;
    }

    public void setRealMoney(double realMoney) {
        this.realMoney = realMoney;
    }
}
