/*
 * Pairs an order id with a user id. Both are primitive ints, so either one left unset holds 0
 * rather than null.
 */
package com.veldatec.creditmaster.retrofit.jlhb.entity.request;

public class RobOrderReq {

    /**
     * OrderId : 1
     * UserId : 1
     */

    private int OrderId;
    private int UserId;

    public int getOrderId() {
        return OrderId;
    }

    public void setOrderId(int OrderId) {
        this.OrderId = OrderId;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }
}
